// Stand-in for the ad SDK's internal builder of the loader used when building one fails.
package com.welreria.statusaudio;

public final class FallbackAdLoaderBuilder {
}
