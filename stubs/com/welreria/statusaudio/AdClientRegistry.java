// Stand-in for the ad SDK's internal registry of its client API.
package com.welreria.statusaudio;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdClientApi clientApi = new AdClientApi();
}
