package com.welreria.statusaudio;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The platform that the service client runs on: Android, with Java 8 types.
 */
public final class PlatformProvider {
    public static final PlatformProvider current = new PlatformProvider();
    public final boolean hasJava8Types = true;

    /**
     * Callbacks are delivered on the main thread.
     */
    public Executor defaultCallbackExecutor() {
        // Makes a new main-looper Handler on each call; posted tasks run in order on the main
        // thread.
        return new Handler(Looper.getMainLooper())::post;
    }
}
