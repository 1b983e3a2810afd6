package com.alderio.gbversionvideo.gbversionlatest.open;

import android.app.Application;

import com.welreria.statusaudio.AppOpenCallback;

/**
 * The splash ad state lives in statics, so it lasts for the process across activities; SplashTest
 * resets it before each test.
 */
public class Myapplication extends Application {
    /**
     * Set once an app-open ad is shown; HGBSplash clears it on every start.
     */
    public static Boolean openAdShown = Boolean.FALSE;
    /**
     * Set when the config turns the splash's app-open ad on.
     */
    public static boolean splashOpenAdEnabled;
    /**
     * Set in onCreate; holds the Application for later ad loads.
     */
    public static AppOpenLoader appOpenLoader;
    /**
     * Moves the splash on once its app-open ad is dismissed or fails to load.
     */
    public static AppOpenCallback appOpenCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenLoader = new AppOpenLoader(this);
    }

    public static final class AppOpenLoader {
        public final Application application;

        AppOpenLoader(Application application) {
            this.application = application;
        }
    }
}
