// Stand-in for the ad SDK's internal ad loader builder interface.
package com.welreria.statusaudio;

import android.os.RemoteException;

public interface RemoteAdLoaderBuilder {
    void forNativeAd(NativeAdLoadedListenerWrapper listener) throws RemoteException;

    void withAdListener(AdListenerWrapper listener) throws RemoteException;

    RemoteAdLoader build() throws RemoteException;
}
