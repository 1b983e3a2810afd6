// Stand-in for the Google Mobile Ads SDK's native ad, copied into this package: the assets of one loaded ad.
package com.welreria.statusaudio;

import android.graphics.drawable.Drawable;

public final class NativeAdModel {
    private final String headline, body, callToAction, advertiser;
    private final Image icon;
    private final Double starRating;

    public NativeAdModel(String headline, String body, String callToAction, Image icon, Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    /**
     * Holds only a drawable, in a public field. The SDK's NativeAd.Image is abstract, is read
     * through getDrawable(), and also gives a URI and a scale.
     */
    public static final class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdModel ad);
    }
}
