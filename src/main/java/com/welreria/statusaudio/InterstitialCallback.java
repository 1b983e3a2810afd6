package com.welreria.statusaudio;

import android.content.Intent;

import com.alderio.gbversionvideo.gbversionlatest.HGBPermission;
import com.alderio.gbversionvideo.gbversionlatest.HGBSplash;
import com.alderio.gbversionvideo.gbversionlatest.HomeActivity;

/**
 * Moves the splash on after its ad: to HomeActivity, or to HGBPermission without storage
 * permissions.
 */
public class InterstitialCallback implements Runnable {
    private final HGBSplash splash;

    public InterstitialCallback(HGBSplash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // Only starts the next screen and does not finish the splash. Storage permissions are read
        // when this runs, after the ad.
        splash.startActivity(new Intent(splash, splash.hasStoragePermissions() ? HomeActivity.class : HGBPermission.class));
    }
}
