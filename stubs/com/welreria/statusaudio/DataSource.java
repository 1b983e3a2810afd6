// Stand-in for the ad SDK's internal loaded native ad: the request's unit id, which the test ad is made from.
package com.welreria.statusaudio;

public final class DataSource {
    public final String unitId;

    public DataSource(String unitId) {
        this.unitId = unitId;
    }
}
