/*
 * Requests an app-open ad as soon as it is constructed and, once it loads, shows it over
 * HGBSplash.instance unless Myapplication says the splash's app-open ad is off or one was already
 * shown. Dismissal and a failed load both go through moveOn to Myapplication.appOpenCallback.
 */
package com.alderio.gbversionvideo.gbversionlatest.open;

import android.app.Application;

import com.alderio.gbversionvideo.gbversionlatest.HGBSplash;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad for the unit id and shows it over the splash when the splash's app-open ad
 * is on and none was shown yet.
 */
public final class AppOpenManager {
    public AppOpenManager(Application application, String unitId) {
        AppOpenAd.load(application, unitId, new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Both flags are read when the load finishes, not at construction, so they must be
                // set before then; this early return calls neither show nor moveOn.
                if (!Myapplication.splashOpenAdEnabled || Myapplication.openAdShown) {
                    return;
                }
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        moveOn();
                    }
                });
                // Marked before show, so any later load that finishes takes the early return.
                Myapplication.openAdShown = Boolean.TRUE;
                ad.show(HGBSplash.instance);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                moveOn();
            }
        });
    }

    /**
     * With no appOpenCallback set, the dismissal or failure is simply dropped.
     */
    private static void moveOn() {
        if (Myapplication.appOpenCallback != null) {
            Myapplication.appOpenCallback.run();
        }
    }
}
