// Stand-in for the Google Mobile Ads SDK's InterstitialAd (see FullScreenAd).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdLoadCallback<InterstitialAd> callback) {
        load(adUnitId, callback, InterstitialAd::new);
    }
}
