// Stand-in for the ad SDK's ad loader.
package com.welreria.statusaudio;

import android.content.Context;
import android.os.RemoteException;

public final class NativeAdRequestLoader {
    private final RemoteAdLoader loader;

    public NativeAdRequestLoader(Context context, RemoteAdLoader loader) {
        this.loader = loader;
    }

    public void load(NativeAdRequest request) {
        try {
            loader.load(request);
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
