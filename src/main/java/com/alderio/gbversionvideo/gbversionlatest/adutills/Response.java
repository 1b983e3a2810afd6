/*
 * Holds the ad configuration that ApiService.getUsers returns. ConverterFactory's Gson fills the
 * private fields by reflection, matching each JSON key to a field name exactly, and the getters
 * only read them back. Every field is a String, so on/off flags and counters stay as text (in the
 * tests "1", "0" or digits), and turning them into numbers is up to the caller. A key absent from
 * the JSON leaves its field null, so any getter may return null.
 */
package com.alderio.gbversionvideo.gbversionlatest.adutills;

/**
 * The ad configuration, each field named as the JSON names it.
 */
public class Response {
    /**
     * In SplashTest "0" here skips both splash ads, so the start screen flag and the storage
     * permissions pick the next screen.
     */
    private String isAdsOn;
    private String isSplashInterOn;
    private String isSplashOpenOn;
    private String bannerId;
    private String nativeId;
    /**
     * The spelling must match the JSON key or Gson leaves this null; SplashTest finds the value
     * stored under the same key in the "ads_data" preferences, which InterstitialLoader reads.
     */
    private String interstialId;
    private String appopenId;
    private String isBothAdidUse;
    private String secBannerId;
    private String secNativeId;
    private String secInterstialId;
    private String secAppopenId;
    private String addButtonColor;
    private String beforeClickInter;
    private String beforeClickNative;
    /**
     * Digits as text; SplashTest expects the splash to parse "4" into HGBSplash.nativeCount.
     */
    private String nativeCount;
    private String interCount;
    private String appOpenCount;
    private String nativeImpression;
    private String interImpression;
    private String appOpenImpression;
    private String isBannerOn;
    private String isNativeOn;
    private String isInterOn;
    private String isOpenOn;
    private String isMobileBackOn;
    private String isToolBackOn;
    /**
     * The lower-case e is part of the JSON key.
     */
    private String isexitNative;
    private String isOpenAdFailedShow;
    private String isStartScreenOn;

    public String getIsAdsOn() {
        return isAdsOn;
    }

    public String getIsSplashInterOn() {
        return isSplashInterOn;
    }

    public String getIsSplashOpenOn() {
        return isSplashOpenOn;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getInterstialId() {
        return interstialId;
    }

    public String getAppopenId() {
        return appopenId;
    }

    public String getIsBothAdidUse() {
        return isBothAdidUse;
    }

    public String getSecBannerId() {
        return secBannerId;
    }

    public String getSecNativeId() {
        return secNativeId;
    }

    public String getSecInterstialId() {
        return secInterstialId;
    }

    public String getSecAppopenId() {
        return secAppopenId;
    }

    public String getAddButtonColor() {
        return addButtonColor;
    }

    public String getBeforeClickInter() {
        return beforeClickInter;
    }

    public String getBeforeClickNative() {
        return beforeClickNative;
    }

    public String getNativeCount() {
        return nativeCount;
    }

    public String getInterCount() {
        return interCount;
    }

    public String getAppOpenCount() {
        return appOpenCount;
    }

    public String getNativeImpression() {
        return nativeImpression;
    }

    public String getInterImpression() {
        return interImpression;
    }

    public String getAppOpenImpression() {
        return appOpenImpression;
    }

    public String getIsBannerOn() {
        return isBannerOn;
    }

    public String getIsNativeOn() {
        return isNativeOn;
    }

    public String getIsInterOn() {
        return isInterOn;
    }

    public String getIsOpenOn() {
        return isOpenOn;
    }

    public String getIsMobileBackOn() {
        return isMobileBackOn;
    }

    public String getIsToolBackOn() {
        return isToolBackOn;
    }

    public String getIsexitNative() {
        return isexitNative;
    }

    public String getIsOpenAdFailedShow() {
        return isOpenAdFailedShow;
    }

    public String getIsStartScreenOn() {
        return isStartScreenOn;
    }
}
