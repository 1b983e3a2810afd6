// Stand-in for the ad SDK's internal event dispatch: an event reaches its listener on the main thread, after the caller returns.
package com.welreria.statusaudio;

import android.os.Handler;
import android.os.Looper;

public final class EventDispatcher {
    public interface Event {
        void invoke(Object listener);
    }

    public static void dispatch(Object listener, Event event) {
        new Handler(Looper.getMainLooper()).post(() -> event.invoke(listener));
    }
}
