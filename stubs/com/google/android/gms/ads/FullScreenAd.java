// Stand-in base of the Google Mobile Ads SDK's full-screen ads, with no ad service behind it: a load answers after
// the caller returns, failing on an empty unit id; showing reports the ad shown, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class FullScreenAd {
    private FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
    };

    protected static <T> void load(String unitId, AdLoadCallback<T> callback, Supplier<T> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError("Empty ad unit id"));
            } else {
                callback.onAdLoaded(ad.get());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        contentCallback.onAdShowedFullScreenContent();
        // Dismissal follows at once here, whereas the SDK reports it only when the user closes the
        // ad.
        new Handler(Looper.getMainLooper()).post(contentCallback::onAdDismissedFullScreenContent);
    }
}
