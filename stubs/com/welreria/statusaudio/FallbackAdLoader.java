// Stand-in for the ad SDK's internal loader used when building one fails: it loads nothing.
package com.welreria.statusaudio;

public final class FallbackAdLoader implements RemoteAdLoader {
    public FallbackAdLoader(FallbackAdLoaderBuilder builder) {
    }

    @Override
    public void load(NativeAdRequest request) {
    }
}
