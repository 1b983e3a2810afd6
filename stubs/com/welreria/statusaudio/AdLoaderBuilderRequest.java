// Stand-in for the ad SDK's internal request for an ad loader builder; with no remote ad service, it always
// resolves to the client API's builder.
package com.welreria.statusaudio;

import android.content.Context;

public final class AdLoaderBuilderRequest {
    private final AdClientApi clientApi;
    private final String unitId;
    private final MediationAdapterCreator adapterCreator;

    public AdLoaderBuilderRequest(AdClientApi clientApi, Context context, String unitId, MediationAdapterCreator adapterCreator) {
        this.clientApi = clientApi;
        this.unitId = unitId;
        this.adapterCreator = adapterCreator;
    }

    public Object resolve(Context context, boolean remote) {
        return clientApi.createAdLoaderBuilder(context, unitId, adapterCreator);
    }
}
