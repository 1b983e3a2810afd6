// Stand-in for the ad SDK's internal ad loader interface.
package com.welreria.statusaudio;

import android.os.RemoteException;

public interface RemoteAdLoader {
    void load(NativeAdRequest request) throws RemoteException;
}
