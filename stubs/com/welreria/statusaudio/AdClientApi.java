// Stand-in for the ad SDK's internal client API, with no ad service behind it: a request answers after the caller
// returns, with a plain test ad made from its unit id, or with a failure for an empty unit id.
package com.welreria.statusaudio;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

public final class AdClientApi {
    public RemoteAdLoaderBuilder createAdLoaderBuilder(Context context, String unitId, MediationAdapterCreator adapterCreator) {
        return new RemoteAdLoaderBuilder() {
            private NativeAdLoadedListenerWrapper nativeListener;
            private AdListenerWrapper adListener;

            @Override
            public void forNativeAd(NativeAdLoadedListenerWrapper listener) {
                nativeListener = listener;
            }

            @Override
            public void withAdListener(AdListenerWrapper listener) {
                adListener = listener;
            }

            @Override
            public RemoteAdLoader build() {
                return request -> {
                    if (unitId.isEmpty()) {
                        EventDispatcher.dispatch(adListener, listener -> ((AdListenerWrapper) listener)
                                .onAdFailedToLoad(new LoadAdError("Empty ad unit id")));
                    } else {
                        EventDispatcher.dispatch(nativeListener, new AdCallbackInvoker(new DataSource(unitId)));
                    }
                };
            }
        };
    }
}
