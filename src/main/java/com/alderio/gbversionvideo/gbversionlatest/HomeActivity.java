/*
 * Shows the home layout, then hands its native ad container to NativeAdLoader.loadWhenConnected.
 */
package com.alderio.gbversionvideo.gbversionlatest;

import android.os.Bundle;

import com.welreria.statusaudio.BaseActivity;
import com.welreria.statusaudio.NativeAdLoader;

public class HomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The container is looked up after setContentView, because before it findViewById finds no
        // such view.
        NativeAdLoader.loadWhenConnected(this, findViewById(R.id.native_container), false, false);
    }
}
