package com.welreria.statusaudio;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The listener of the other request branch; it shows a loaded ad as LargeNativeAdListener does.
 */
public final class SmallNativeAdListener extends LargeNativeAdListener {
    /**
     * Displays the ad the same way as the large listener; the size comes from smallNative alone.
     */
    public SmallNativeAdListener(Boolean smallNative, Activity context, FrameLayout layout) {
        super(smallNative, context, layout);
    }
}
