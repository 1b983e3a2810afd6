package com.welreria.statusaudio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

/**
 * Waits for the network on behalf of NativeAdLoader.loadWhenConnected: once it is back, it
 * unregisters and loads the ad into the same container.
 */
public final class ConnectivityRetryReceiver {
    /**
     * The activity is held until the receiver unregisters.
     */
    private final Activity context;
    private final FrameLayout nativeView;
    private final Boolean smallNative;

    /**
     * isAlternate is loadWhenConnected's own argument; loadAd keeps the branch turn itself.
     */
    public ConnectivityRetryReceiver(Activity context, FrameLayout nativeView, Boolean isAlternate, Boolean smallNative) {
        this.context = context;
        this.nativeView = nativeView;
        this.smallNative = smallNative;
    }

    /**
     * Broadcasts that arrive while offline are ignored, and the receiver stays registered until
     * one arrives while connected.
     */
    public void onReceive(BroadcastReceiver registered) {
        // getActiveNetworkInfo returns null when there is no network at all.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Unregistered before loading, so a later broadcast cannot load a second ad into the
            // container.
            context.unregisterReceiver(registered);
            NativeAdLoader.loadAd(context, nativeView, smallNative);
        }
    }
}
