/*
 * Forwards each loaded native ad to NativeAdLoader.showNativeAd with the activity, container and
 * size flag captured at construction; SmallNativeAdListener reuses this unchanged.
 */
package com.welreria.statusaudio;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Shows a loaded native ad in the caller's layout, in the caller's size.
 */
public class LargeNativeAdListener implements NativeAdModel.OnNativeAdLoadedListener {
    /**
     * Only passed through to showNativeAd.
     */
    private final Boolean smallNative;
    private final Activity context;
    private final FrameLayout layout;

    public LargeNativeAdListener(Boolean smallNative, Activity context, FrameLayout layout) {
        this.smallNative = smallNative;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAdModel ad) {
        NativeAdLoader.showNativeAd(context, layout, ad, smallNative);
    }
}
