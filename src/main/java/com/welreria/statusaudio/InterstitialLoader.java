/*
 * Loads an interstitial for the unit id stored in the "ads_data" preferences and shows it as soon
 * as it loads. The callback is the single continuation: it runs after dismissal, or at once when
 * loading fails. Nothing is cached, so each call makes a fresh request.
 */
package com.welreria.statusaudio;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoader {
    /**
     * Loads the interstitial for the stored "interstialId" and shows it; the callback runs once it
     * is dismissed, or at once when none loads.
     */
    public void showInterstitial(Activity activity, InterstitialCallback callback, Boolean splash) {
        // Read on every call, so a newly stored config applies to the next call; an empty id is
        // used when none is stored.
        String unitId = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE).getString("interstialId", "");
        InterstitialAd.load(activity, unitId, new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Registered before show, so the dismissal is seen.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.run();
                    }
                });
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.run();
            }
        });
    }
}
