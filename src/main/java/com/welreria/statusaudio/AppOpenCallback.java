package com.welreria.statusaudio;

import com.alderio.gbversionvideo.gbversionlatest.HGBSplash;

/**
 * Moves the splash on after its app-open ad, as InterstitialCallback does.
 */
public final class AppOpenCallback extends InterstitialCallback {
    /**
     * Kept in Myapplication.appOpenCallback, which AppOpenManager runs on dismissal or on a failed
     * load.
     */
    public AppOpenCallback(HGBSplash splash) {
        super(splash);
    }
}
