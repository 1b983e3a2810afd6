// Stand-in for the ad SDK's internal native ad events.
package com.welreria.statusaudio;

public final class DataEvents {
    public interface Listener {
        void onDataLoaded(NativeAdModel ad);
    }
}
