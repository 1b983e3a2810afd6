// Stand-in for the ad SDK's internal mediation adapter creator: this stand-in mediates nothing.
package com.welreria.statusaudio;

public final class MediationAdapterCreator {
}
