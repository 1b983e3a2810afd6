// Stand-in for the ad SDK's ad request: the stand-in's requests carry nothing.
package com.welreria.statusaudio;

public final class NativeAdRequest {
    public NativeAdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
