/*
 * Loads native ads and places them into a caller's FrameLayout. loadWhenConnected gates on stored
 * flags and a call counter, shows a shimmer placeholder, then calls loadAd at once when a network
 * is connected or registers a connectivity receiver otherwise. loadAd first uses a stored
 * pendingAd or preloadedAd through showNativeAd, which inflates a small or large NativeAdView,
 * fills it with populateAdView and replaces the layout's children; without a stored ad it builds a
 * request whose listeners are given the layout. State lives in static fields shared across all
 * calls: activity, set by loadWhenConnected, supplies resources and preferences to populateAdView,
 * and isAlternate picks the listener pair for the next request.
 */
package com.welreria.statusaudio;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alderio.gbversionvideo.gbversionlatest.HGBSplash;
import com.alderio.gbversionvideo.gbversionlatest.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Class to manage loading and showing native ads
 */
public final class NativeAdLoader {
    /**
     * Last view inflated by showNativeAd; each call overwrites it.
     */
    public static NativeAdView nativeAdView;
    /**
     * Stored ads that loadAd checks before requesting, pendingAd first; each is cleared after
     * display so it is shown only once.
     */
    public static NativeAdModel preloadedAd, pendingAd;

    /**
     * Flipped on every new request in loadAd: when true the request uses the large listener and
     * the flag becomes false, when false the small listener and it becomes true. Example: starting
     * false, requests go small, large, small. The loadWhenConnected parameter of the same name
     * shadows this field and does not change it.
     */
    public static Boolean isAlternate = false;

    /**
     * Shows a stored ad if one exists. Otherwise it starts one request while
     * HGBSplash.nativeImpression is nonzero. At zero nothing happens and the layout keeps its
     * current content.
     */
    public static void loadAd(Activity context, FrameLayout layout, Boolean smallNative) {
        //Checking the availability of the native ad
        if (pendingAd != null) {
            showNativeAd(context, layout, pendingAd, smallNative);
            // Clearing after display lets the next call fall through to preloadedAd or a new
            // request.
            pendingAd = null;
        } else if (preloadedAd != null) {
            showNativeAd(context, layout, preloadedAd, smallNative);
            preloadedAd = null;
        } else {
            //A new request is made only while loads remain
            if (HGBSplash.nativeImpression != 0) {
                // The budget drops before the request is built, so failed requests also use it up;
                // a budget of 3 allows three requests whatever their outcome.
                HGBSplash.nativeImpression--;
                if (isAlternate) {
                    isAlternate = false;
                    SharedPreferences sharedPreferences = null;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                    }
                    FrameLayout largeNativeLayout = layout;
                    // Ad unit id comes from the stored "nativeId" entry.
                    final String PUB_ID = sharedPreferences.getString("nativeId", "");
                    if (context == null) {
                        throw new NullPointerException("context cannot be null");
                    }
                    AdClientApi clientApi = AdClientRegistry.instance.clientApi;
                    // The builder is resolved from the registered client API with the ad unit id
                    // and a mediation adapter creator; the cast expects resolve to return a
                    // RemoteAdLoaderBuilder.
                    RemoteAdLoaderBuilder builder = (RemoteAdLoaderBuilder) new AdLoaderBuilderRequest(
                            clientApi, context, PUB_ID, new MediationAdapterCreator()).resolve(context, false);
                    // The listener receives the size flag, activity and target layout so it can
                    // place whatever ad it gets.
                    LargeNativeAdListener adLoadedListenerLarge = new LargeNativeAdListener(smallNative, context, largeNativeLayout);
                    // Listener registration failures are only logged; the request still goes
                    // ahead.
                    try {
                        builder.forNativeAd(new NativeAdLoadedListenerWrapper(adLoadedListenerLarge));
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to add google native ad listener", e);
                    }
                    GoogleAppOpenAd adListener = new GoogleAppOpenAd();
                    try {
                        builder.withAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to set AdListener.", e);
                    }
                    NativeAdRequestLoader adLoader;
                    // If build fails, a fallback loader takes its place so load below can always
                    // be called.
                    try {
                        adLoader = new NativeAdRequestLoader(context, builder.build());
                    } catch (RemoteException e) {
                        AdLog.error("Failed to build AdLoader.", e);
                        FallbackAdLoaderBuilder fallbackBuilder = new FallbackAdLoaderBuilder();
                        adLoader = new NativeAdRequestLoader(context, new FallbackAdLoader(fallbackBuilder));
                    }
                    NativeAdRequest.Builder requestBuilder = new NativeAdRequest.Builder();
                    // A request from a fresh builder; nothing is returned here, so only the
                    // listeners registered above can act on the result.
                    adLoader.load(new NativeAdRequest(requestBuilder));
                } else {
                    // Mirrors the large branch, differing only in the two listener types
                    // registered.
                    isAlternate = true;
                    SharedPreferences sharedPreferences = null;
                    if (context != null) {
                        sharedPreferences = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                    }
                    FrameLayout smallNativeLayout = layout;
                    final String PUB_ID = sharedPreferences.getString("nativeId", "");
                    if (context == null) {
                        throw new NullPointerException("context cannot be null");
                    }
                    AdClientApi clientApi = AdClientRegistry.instance.clientApi;
                    RemoteAdLoaderBuilder builder = (RemoteAdLoaderBuilder) new AdLoaderBuilderRequest(
                            clientApi, context, PUB_ID, new MediationAdapterCreator()).resolve(context, false);
                    SmallNativeAdListener adLoadedListenerSmall = new SmallNativeAdListener(smallNative, context, smallNativeLayout);
                    try {
                        builder.forNativeAd(new NativeAdLoadedListenerWrapper(adLoadedListenerSmall));
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to add google native ad listener", e);
                    }
                    SmallNativeAdEventListener adListener = new SmallNativeAdEventListener();
                    try {
                        builder.withAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to set AdListener.", e);
                    }
                    NativeAdRequestLoader adLoader;
                    try {
                        adLoader = new NativeAdRequestLoader(context, builder.build());
                    } catch (RemoteException e) {
                        AdLog.error("Failed to build AdLoader.", e);
                        FallbackAdLoaderBuilder fallbackBuilder = new FallbackAdLoaderBuilder();
                        adLoader = new NativeAdRequestLoader(context, new FallbackAdLoader(fallbackBuilder));
                    }
                    NativeAdRequest.Builder requestBuilder = new NativeAdRequest.Builder();
                    adLoader.load(new NativeAdRequest(requestBuilder));
                }
            }
        }
    }

    /**
     * Placeholder inflated by loadWhenConnected; showNativeAd later clears it from the slot with
     * removeAllViews.
     */
    public static FrameLayout shimmerLayout;
    /**
     * Set on each loadWhenConnected call and read by populateAdView for the button tint.
     */
    public static Activity activity;

    /**
     * Does nothing unless "isNativeOn" and "isAdsOn" are both exactly "1"; missing keys read as
     * "". The first HGBSplash.beforeClickNative calls are skipped. After that, an ad is loaded
     * when the counter HGBSplash.nativeCount equals "nativeCount". Example: with "nativeCount" = "2" and the counter at
     * 0, calls one and two raise it to 1 and 2, and call three loads and resets it. An unparsable
     * value acts as 0, so every call loads.
     */
    public static void loadWhenConnected(Activity context, FrameLayout nativeView,
                                         Boolean isAlternate, Boolean smallNative) {
        // Stored first so populateAdView, reached later through loadAd, can use this activity.
        NativeAdLoader.activity = context;
        SharedPreferences sharedPreferences = null;
        if (activity != null) {
            sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
        }
        if (!sharedPreferences.getString("isNativeOn", "").equals("1")) return;
        SharedPreferences sharedPreferences1 = null;
        if (activity != null) {
            sharedPreferences1 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
        }
        if (!sharedPreferences1.getString("isAdsOn", "").equals("1")) return;
        // Example: with beforeClickNative at 2, the first two qualifying calls only lower it to 1
        // and 0; counting starts with call three.
        if (HGBSplash.beforeClickNative != 0) {
            // Skipped calls leave HGBSplash.nativeCount untouched.
            HGBSplash.beforeClickNative--;
        } else {
            //The ad is shown when the call counter reaches the configured "nativeCount"
            int configuredCount = 0;
            try {
                SharedPreferences sharedPreferences2 = null;
                if (activity != null) {
                    sharedPreferences2 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                }
                configuredCount = Integer.parseInt(sharedPreferences2.getString("nativeCount", ""));
            } catch (Exception e) {
            }
            if (configuredCount == HGBSplash.nativeCount) {
                if (smallNative) {
                    // Placeholder layout matches the size that showNativeAd will inflate for the
                    // same flag.
                    shimmerLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.small_native_layout, null);
                } else {
                    shimmerLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.large_native_loading, null);
                }
                ShimmerFrameLayout shimmer_view_container = shimmerLayout.findViewById(R.id.shimmer_view_container);
                shimmer_view_container.startLayoutAnimation();
                // Old content is removed before the placeholder is added, so the slot holds a
                // single child.
                nativeView.removeAllViews();
                nativeView.addView(shimmerLayout);
                // The reset happens before the connectivity check, so an offline call also
                // restarts the interval.
                HGBSplash.nativeCount = 0;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, which counts as
                // disconnected here.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = false;
                if (networkInfo != null && networkInfo.isConnected()) {
                    isConnected = true;
                }
                if (isConnected) {
                    loadAd(context, nativeView, smallNative);
                } else {
                    // Offline: a CONNECTIVITY_ACTION receiver is registered with the same
                    // arguments, including the isAlternate parameter that loadAd itself never
                    // receives.
                    BroadcastReceiverWrapper autoReloader = new BroadcastReceiverWrapper(new ConnectivityRetryReceiver(context, nativeView, isAlternate, smallNative));
                    IntentFilter networkChangesFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    context.registerReceiver(autoReloader, networkChangesFilter);
                }
            } else {
                //Count this call towards the configured interval
                HGBSplash.nativeCount = HGBSplash.nativeCount + 1;
            }
        }
    }

    public static void populateAdView(NativeAdModel nativeAd, NativeAdView adView, Boolean smallNative) {
        try {
            // Tinting the call-to-action background is best effort: a null activity or a missing
            // or unparsable "addButtonColor" throws, the catch swallows it, and the default
            // background stays.
            Drawable adViewBtn = activity.getResources().getDrawable(R.drawable.ad_view_btn_tt_bg);

            SharedPreferences sharedPreferences = null;
            if (activity != null) {
                sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            }
            int color = Color.parseColor(sharedPreferences.getString("addButtonColor", ""));
            // SRC_IN keeps the drawable's shape and replaces its color with the configured one.
            adViewBtn.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            View btn = adView.findViewById(R.id.ad_call_to_action);
            btn.setBackground(adViewBtn);
        } catch (Exception e) {
        }

        // Asset views are registered with the NativeAdView first, because the getters below return
        // these same views to be filled.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing body, call to action, rating and advertiser use INVISIBLE and keep their space,
        // while a missing icon uses GONE and frees it.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }


        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (smallNative) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        } else {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is bound last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    public static void showNativeAd(Activity context, FrameLayout nativeView,
                                    NativeAdModel model, Boolean smallNative) {

        // A new view is inflated on each call, compact when smallNative is true, and kept in
        // nativeAdView.
        nativeAdView = (NativeAdView) LayoutInflater.from(context)
                .inflate(smallNative ? R.layout.admob_native_tt_small_h : R.layout.admob_native_tt_h, null);

        populateAdView(model, nativeAdView, smallNative);

        // Replaces whatever the slot held, such as the shimmer placeholder, with the filled ad
        // view.
        nativeView.removeAllViews();
        nativeView.addView(nativeAdView);
    }
}
