/*
 * Adapts ConnectivityRetryReceiver to Android's BroadcastReceiver: every broadcast, whatever its
 * intent, triggers a connectivity check, and the wrapper passes itself so it can be unregistered.
 */
package com.welreria.statusaudio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each broadcast to its ConnectivityRetryReceiver.
 */
public final class BroadcastReceiverWrapper extends BroadcastReceiver {
    private final ConnectivityRetryReceiver receiver;

    public BroadcastReceiverWrapper(ConnectivityRetryReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        receiver.onReceive(this);
    }
}
