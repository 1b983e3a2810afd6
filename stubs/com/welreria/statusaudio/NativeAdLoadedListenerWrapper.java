// Stand-in for the ad SDK's internal wrapper of a native ad listener.
package com.welreria.statusaudio;

public final class NativeAdLoadedListenerWrapper implements DataEvents.Listener {
    private final NativeAdModel.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(NativeAdModel.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataLoaded(NativeAdModel ad) {
        listener.onNativeAdLoaded(ad);
    }
}
