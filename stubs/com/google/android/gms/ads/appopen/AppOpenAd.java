// Stand-in for the Google Mobile Ads SDK's AppOpenAd (see FullScreenAd).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdLoadCallback<AppOpenAd> callback) {
        load(adUnitId, callback, AppOpenAd::new);
    }
}
