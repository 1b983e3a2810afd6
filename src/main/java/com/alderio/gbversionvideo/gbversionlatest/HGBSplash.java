/*
 * Shows the launch screen and saves a set of string resources into the "ads_data" preferences.
 * When a network is connected, it builds an HTTP service whose base URL is made from those stored
 * values and requests ad settings. The response callback writes each setting back into "ads_data",
 * copies the numeric limits into the public static counters, prepares the app-open ad and picks
 * the next screen from the stored flags. Without a network it shows an exit dialog instead.
 * onCreate must run before fetchAdConfig, because it writes keys that fetchAdConfig reads from the
 * same "ads_data" file.
 */
package com.alderio.gbversionvideo.gbversionlatest;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.welreria.statusaudio.BaseActivity;
import com.welreria.statusaudio.BuiltInConverters;
import com.welreria.statusaudio.CallAdapter;
import com.welreria.statusaudio.ConverterConfig;
import com.welreria.statusaudio.ConverterFactory;
import com.welreria.statusaudio.DefaultAdapters;
import com.welreria.statusaudio.ExecutorCallbackFactory;
import com.welreria.statusaudio.ApiCall;
import com.welreria.statusaudio.ApiResponse;
import com.welreria.statusaudio.AppOpenCallback;
import com.welreria.statusaudio.HttpClient;
import com.welreria.statusaudio.ServiceInvocationHandler;
import com.welreria.statusaudio.ServiceFactory;
import com.welreria.statusaudio.ServiceUrl;
import com.welreria.statusaudio.ExitClickListener;
import com.welreria.statusaudio.InterstitialCallback;
import com.welreria.statusaudio.InterstitialLoader;
import com.welreria.statusaudio.NullConverterFactory;
import com.welreria.statusaudio.PermissionChecker;
import com.welreria.statusaudio.PlatformProvider;
import com.welreria.statusaudio.ResponseCallback;
import com.alderio.gbversionvideo.gbversionlatest.adutills.ApiService;
import com.alderio.gbversionvideo.gbversionlatest.adutills.Response;
import com.alderio.gbversionvideo.gbversionlatest.open.AppOpenManager;
import com.alderio.gbversionvideo.gbversionlatest.open.Myapplication;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Launch activity whose static fields act as app-wide ad limits that other screens can read after
 * the config request finishes.
 */
public class HGBSplash extends BaseActivity {

    /**
     * Set in onCreate to the most recently created splash activity.
     */
    public static HGBSplash instance;
    /**
     * The four counters keep 0 and the three impression limits keep 100 until the response
     * callback parses the stored config values.
     */
    public static Integer beforeClickInter = 0;
    public static Integer beforeClickNative = 0;
    public static Integer interCount = 0;
    public static Integer nativeCount = 0;
    public static Integer nativeImpression = 100;
    public static Integer interImpression = 100;
    public static Integer appOpenImpression = 100;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Each resource value gets its own editor and a synchronous commit(). The value is already
        // on disk when fetchAdConfig reads it back on the same thread, with no wait for an async
        // apply().
        SharedPreferences.Editor admob_banner_id = (getSharedPreferences("ads_data", 0)).edit();
        admob_banner_id.putString("am_banner_id1", getResources().getString(R.string.dash));
        admob_banner_id.commit();
        SharedPreferences.Editor debug_mode = (getSharedPreferences("ads_data", 0)).edit();
        debug_mode.putString("debugMode", getResources().getString(R.string.admin));
        debug_mode.commit();
        SharedPreferences.Editor fb_app_id = (getSharedPreferences("ads_data", 0)).edit();
        fb_app_id.putString("fb_app_id1", getResources().getString(R.string.demoapp));
        fb_app_id.commit();


        HGBSplash.instance = this;
        // Cleared on each launch so the flag starts false for this splash pass.
        Myapplication.openAdShown = Boolean.FALSE;


        SharedPreferences.Editor am_app_id = (getSharedPreferences("ads_data", 0)).edit();
        am_app_id.putString("am_app_id1", getResources().getString(R.string.admob_app_id));
        am_app_id.commit();


        // Hides the status bar on the splash window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        SharedPreferences.Editor admob_interstitial_id = (getSharedPreferences("ads_data", 0)).edit();
        admob_interstitial_id.putString("am_interstitial_id1", getResources().getString(R.string.p));
        admob_interstitial_id.commit();


        SharedPreferences.Editor admob_revert_video = (getSharedPreferences("ads_data", 0)).edit();
        admob_revert_video.putString("am_revered_video1", getResources().getString(R.string.amazon));
        admob_revert_video.commit();


        // getActiveNetworkInfo returns null when no network is active. The null check comes before
        // isConnected so that case counts as offline.
        ConnectivityManager network_con = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network_info = network_con.getActiveNetworkInfo();
        boolean number = network_info != null && network_info.isConnected();

        // The config request is made only when connected. Otherwise nothing is fetched and the
        // user can only leave through the dialog.
        if (number) {
            fetchAdConfig();
        } else {

            // Outside touches do not close this dialog. Its bt_off view gets an ExitClickListener
            // that holds both this activity and the dialog.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.debug_internet_dialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            TextView textView = dialog.findViewById(R.id.bt_off);
            textView.setOnClickListener(new ExitClickListener(this, dialog));
            dialog.show();

        }

    }


    /**
     * Builds the service by hand and calls getUsers() asynchronously. All navigation away from the
     * splash happens in the callback below, never in this method.
     */
    public final void fetchAdConfig() {
        SharedPreferences.Editor admob_ad_click = (getSharedPreferences("ads_data", 0)).edit();
        // Written here rather than in onCreate, and committed before the reads below so amAdClick
        // sees it.
        admob_ad_click.putString("am_ad_click1", getResources().getString(R.string.a));
        admob_ad_click.commit();

        // The current platform supplies the callback executor and the hasJava8Types switch used to
        // pick extra adapter and converter factories.
        PlatformProvider platform = PlatformProvider.current;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();

        // The service base URL is assembled from the stored ad values.
        SharedPreferences releaseModePrefs = getSharedPreferences("ads_data", 0);
        String releaseMode = releaseModePrefs.getString("realseMode", "");
        SharedPreferences fbAppIdPrefs = getSharedPreferences("ads_data", 0);
        String fbAppId = fbAppIdPrefs.getString("fb_app_id1", "");
        SharedPreferences fbBannerIdPrefs = getSharedPreferences("ads_data", 0);
        String fbBannerId = fbBannerIdPrefs.getString("fb_banner_id1", "");
        SharedPreferences fbNativeBannerIdPrefs = getSharedPreferences("ads_data", 0);
        String fbNativeBannerId = fbNativeBannerIdPrefs.getString("fb_native_banner_id1", "");
        SharedPreferences fbNativeIdPrefs = getSharedPreferences("ads_data", 0);
        String fbNativeId = fbNativeIdPrefs.getString("fb_native_id1", "");
        SharedPreferences fbNativeBannerIdPrefs2 = getSharedPreferences("ads_data", 0);
        String fbNativeBannerId2 = fbNativeBannerIdPrefs2.getString("fb_native_banner_id1", "");
        SharedPreferences amAdClickPrefs = getSharedPreferences("ads_data", 0);
        String amAdClick = amAdClickPrefs.getString("am_ad_click1", "");
        SharedPreferences amInterstitialIdPrefs = getSharedPreferences("ads_data", 0);
        String amInterstitialId = amInterstitialIdPrefs.getString("am_interstitial_id1", "");
        SharedPreferences amBannerIdPrefs = getSharedPreferences("ads_data", 0);
        String amBannerId = amBannerIdPrefs.getString("am_banner_id1", "");
        SharedPreferences debugModePrefs = getSharedPreferences("ads_data", 0);
        String debugMode = debugModePrefs.getString("debugMode", "");
        SharedPreferences amBannerIdPrefs2 = getSharedPreferences("ads_data", 0);
        String amBannerId2 = amBannerIdPrefs2.getString("am_banner_id1", "");
        SharedPreferences amRewardedVideoPrefs = getSharedPreferences("ads_data", 0);
        String amRewardedVideo = amRewardedVideoPrefs.getString("am_revered_video1", "");
        SharedPreferences amAppIdPrefs = getSharedPreferences("ads_data", 0);
        String amAppId = amAppIdPrefs.getString("am_app_id1", "");
        SharedPreferences fbInterstitialIdPrefs = getSharedPreferences("ads_data", 0);
        // Fourteen reads joined in fixed order. A key that was never written adds nothing, because
        // its default is "". fb_native_banner_id1 and am_banner_id1 are each read twice, so their
        // values appear twice in the string.
        String baseUrl = releaseMode + fbAppId + fbBannerId + fbNativeBannerId + fbNativeId + fbNativeBannerId2
                + amAdClick + amInterstitialId + amBannerId + debugMode + amBannerId2 + amRewardedVideo + amAppId
                + fbInterstitialIdPrefs.getString("fb_interstitial_id1", "");

        // The "baseUrl == null" message is the only result, since string concatenation never
        // yields null.
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        ServiceUrl.Builder urlBuilder = new ServiceUrl.Builder();
        urlBuilder.parse(null, baseUrl);
        ServiceUrl serviceUrl = urlBuilder.build();
        List<String> pathSegments = serviceUrl.pathSegments;
        // Passes only when the last path segment is the empty string, which the message ties to a
        // trailing "/". By that rule, a path ending "/v1/" passes and a path ending "/v1" throws
        // before any factory is built.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + serviceUrl);
        }
        ConverterConfig converterConfig = new ConverterConfig();
        converterFactories.add(new ConverterFactory(converterConfig));
        HttpClient httpClient = new HttpClient();
        Executor executor = platform.defaultCallbackExecutor();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        ExecutorCallbackFactory executorCallbackFactory = new ExecutorCallbackFactory(executor);
        // Stored as 1 or 0 so it can both switch the lists below and add to the converter list's
        // initial capacity.
        int java8Types = platform.hasJava8Types ? 1 : 0;
        // Adapter order with Java 8 types is DefaultAdapters.INSTANCE then
        // executorCallbackFactory. Without them the list holds only executorCallbackFactory.
        // Anything already in callAdapterFactories, empty here, would stay in front.
        adapterFactories.addAll(java8Types != 0
                ? Arrays.asList(new CallAdapter.Factory[]{DefaultAdapters.INSTANCE, executorCallbackFactory})
                : Collections.singletonList(executorCallbackFactory));
        // Capacity trace: one custom factory plus 1 plus java8Types gives 3 on a Java 8 platform.
        // The list then holds BuiltInConverters, ConverterFactory and
        // NullConverterFactory.INSTANCE in that order, so the built-in converters come first.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + java8Types);
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(java8Types != 0
                ? Collections.singletonList(NullConverterFactory.INSTANCE) : Collections.emptyList());
        // Both factory lists are wrapped read-only before being given to the service factory.
        ServiceFactory serviceFactory = new ServiceFactory(httpClient, serviceUrl,
                Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories),
                executor);

        // Proxy.newProxyInstance below only accepts interfaces, so a class is rejected here with a
        // clearer message.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over ApiService and every interface it extends, directly or not. Each
        // one is checked for generic type parameters.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                // The "which is an interface of" suffix is added only when the offender is a
                // parent interface. For a parent Base<T> the message reads "Type parameters are
                // unsupported on Base which is an interface of" followed by ApiService's name.
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When eager validation is on, each declared method is loaded now instead of on first
        // call. Static methods are skipped, and so are default methods on platforms with Java 8
        // types.
        if (serviceFactory.validateEagerly) {
            PlatformProvider currentPlatform = PlatformProvider.current;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(currentPlatform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    serviceFactory.loadServiceMethod(method);
                }
            }
        }

        ((ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new ServiceInvocationHandler(serviceFactory))).getUsers().enqueue(new ResponseCallback<Response>() {
            @Override
            public final void onResponse(ApiCall<Response> call, ApiResponse<Response> response) {

                // splash is the enclosing activity. All preference reads and screen launches in
                // this callback go through it.
                HGBSplash splash = HGBSplash.this;
                SharedPreferences.Editor editor8 = null;
                if (splash != null) {
                    editor8 = (splash.getSharedPreferences("ads_data", 0)).edit();
                }
                // A null body, which onFailure also sends, skips every write. The values from an
                // earlier run stay in place.
                Response res = response.body;
                if (res != null) {
                    editor8.putString("isAdsOn", res.getIsAdsOn());
                    editor8.putString("isSplashInterOn", res.getIsSplashInterOn());
                    editor8.putString("isSplashOpenOn", res.getIsSplashOpenOn());
                    editor8.putString("bannerId", res.getBannerId());
                    editor8.putString("nativeId", res.getNativeId());
                    editor8.putString("interstialId", res.getInterstialId());
                    editor8.putString("appopenId", res.getAppopenId());


                    editor8.putString("isBothAdidUse", res.getIsBothAdidUse());
                    editor8.putString("secBannerId", res.getSecBannerId());
                    editor8.putString("secNativeId", res.getSecNativeId());
                    editor8.putString("secInterstialId", res.getSecInterstialId());
                    editor8.putString("secAppopenId", res.getSecAppopenId());

                    editor8.putString("addButtonColor", res.getAddButtonColor());
                    editor8.putString("beforeClickInter", res.getBeforeClickInter());
                    editor8.putString("beforeClickNative", res.getBeforeClickNative());
                    editor8.putString("nativeCount", res.getNativeCount());
                    editor8.putString("interCount", res.getInterCount());
                    editor8.putString("appOpenCount", res.getAppOpenCount());

                    editor8.putString("nativeImpression", res.getNativeImpression());
                    editor8.putString("interImpression", res.getInterImpression());
                    editor8.putString("appOpenImpression", res.getAppOpenImpression());

                    editor8.putString("isBannerOn", res.getIsBannerOn());
                    editor8.putString("isNativeOn", res.getIsNativeOn());
                    editor8.putString("isInterOn", res.getIsInterOn());
                    editor8.putString("isOpenOn", res.getIsOpenOn());
                    editor8.putString("isMobileBackOn", res.getIsMobileBackOn());
                    editor8.putString("isToolBackOn", res.getIsToolBackOn());
                    editor8.putString("isexitNative", res.getIsexitNative());
                    editor8.putString("isOpenAdFailedShow", res.getIsOpenAdFailedShow());
                    editor8.putString("isStartScreenOn", res.getIsStartScreenOn());
                    // One commit for all settings, so the reads that follow see the new values.
                    editor8.commit();
                }

                // Each counter is parsed from its stored string in order. Trace: beforeClickInter
                // "3" and no beforeClickNative key gives beforeClickInter 3. Integer.valueOf("")
                // then throws NumberFormatException, so the other counters keep 0 and the
                // impression limits keep 100.
                try {
                    SharedPreferences before_inter = null;
                    if (splash != null) {
                        before_inter = splash.getSharedPreferences("ads_data", 0);
                    }
                    HGBSplash.beforeClickInter = Integer.valueOf(before_inter.getString("beforeClickInter", ""));

                    SharedPreferences before_native = null;
                    if (splash != null) {
                        before_native = splash.getSharedPreferences("ads_data", 0);
                    }
                    HGBSplash.beforeClickNative = Integer.valueOf(before_native.getString("beforeClickNative", ""));

                    SharedPreferences inter_count = null;
                    if (splash != null) {
                        inter_count = splash.getSharedPreferences("ads_data", 0);
                    }
                    HGBSplash.interCount = Integer.valueOf(inter_count.getString("interCount", ""));

                    SharedPreferences native_count = null;
                    if (splash != null) {
                        native_count = splash.getSharedPreferences("ads_data", 0);
                    }
                    HGBSplash.nativeCount = Integer.valueOf(native_count.getString("nativeCount", ""));

                    SharedPreferences appOpen_count = null;
                    if (splash != null) {
                        appOpen_count = splash.getSharedPreferences("ads_data", 0);
                    }
                    // The result is discarded, but a missing or non-numeric appOpenCount still
                    // throws. That stops the three impression assignments after it.
                    Integer.valueOf(appOpen_count.getString("appOpenCount", ""));

                    SharedPreferences native_impression = null;
                    if (splash != null) {
                        native_impression = splash.getSharedPreferences("ads_data", 0);
                    }
                    HGBSplash.nativeImpression = Integer.valueOf(native_impression.getString("nativeImpression", ""));

                    SharedPreferences inter_impression = null;
                    if (splash != null) {
                        inter_impression = splash.getSharedPreferences("ads_data", 0);
                    }
                    HGBSplash.interImpression = Integer.valueOf(inter_impression.getString("interImpression", ""));

                    SharedPreferences appopen_impression = null;
                    if (splash != null) {
                        appopen_impression = splash.getSharedPreferences("ads_data", 0);
                    }
                    HGBSplash.appOpenImpression = Integer.valueOf(appopen_impression.getString("appOpenImpression", ""));

                } catch (Exception ex) {
                    // Missing or non-numeric values leave the remaining counters unchanged.
                }

                SharedPreferences openAdPrefs = null;
                if (splash != null) {
                    openAdPrefs = splash.getSharedPreferences("ads_data", 0);
                }
                // Only "1" enables the flag. No value sets it back to false here, apart from its
                // initial state.
                if (openAdPrefs.getString("isSplashOpenOn", "").equals("1")) {
                    Myapplication.splashOpenAdEnabled = true;
                }


                Myapplication.AppOpenLoader instance = Myapplication.appOpenLoader;
                SharedPreferences sharedPreferences2 = null;
                if (splash != null) {
                    sharedPreferences2 = splash.getSharedPreferences("ads_data", 0);
                }
                String appopenId = sharedPreferences2.getString("appopenId", "");
                Log.e("AppOpenManager", "showAdCalled");
                // The app-open manager is created for each response using the stored appopenId,
                // which is "" if the config never arrived.
                new AppOpenManager(instance.application, appopenId);


                Intent intent;
                SharedPreferences adsOnPrefs = splash.getSharedPreferences("ads_data", 0);
                // The ad-free path needs exactly "0". A first run whose request failed has isAdsOn
                // "", so it takes the ad branch instead.
                if (adsOnPrefs.getString("isAdsOn", "").equals("0")) {
                    // Without the media or storage permissions every path goes to HGBPermission
                    // first. GetStartedActivity is reachable only here, with ads off and
                    // isStartScreenOn "1".
                    if (splash.hasStoragePermissions()) {
                        SharedPreferences startScreenPrefs = splash.getSharedPreferences("ads_data", 0);
                        if (Objects.equals(startScreenPrefs.getString("isStartScreenOn", ""), "1")) {
                            intent = new Intent(splash, GetStartedActivity.class);
                        } else {
                            intent = new Intent(splash, HomeActivity.class);
                        }
                    } else {
                        intent = new Intent(splash, HGBPermission.class);
                    }
                } else {
                    SharedPreferences splashInterPrefs = splash.getSharedPreferences("ads_data", 0);
                    // A splash interstitial takes priority over the splash app-open ad when both
                    // flags are "1".
                    if (splashInterPrefs.getString("isSplashInterOn", "").equals("1")) {
                        // Returns without starting an activity. The next screen is left to the
                        // InterstitialCallback given the splash.
                        new InterstitialLoader().showInterstitial(splash, new InterstitialCallback(splash), Boolean.TRUE);
                        return;
                    }

                    SharedPreferences splashOpenPrefs = splash.getSharedPreferences("ads_data", 0);
                    if (splashOpenPrefs.getString("isSplashOpenOn", "").equals("1")) {
                        // The callback is only stored on Myapplication. No activity is started
                        // here, so the next screen waits on whatever later uses that callback.
                        Myapplication.appOpenCallback = new AppOpenCallback(splash);
                        return;
                    }

                    // With ads on and neither splash ad enabled, the start screen is skipped even
                    // if isStartScreenOn is "1".
                    if (splash.hasStoragePermissions()) {
                        intent = new Intent(splash, HomeActivity.class);
                    } else {
                        intent = new Intent(splash, HGBPermission.class);
                    }
                }
                splash.startActivity(intent);

            }

            // Nothing is stored on failure. The splash moves on as with a response that has no
            // body, using the values stored by an earlier run or "".
            @Override
            public final void onFailure(ApiCall<Response> call, Throwable t) {
                onResponse(call, new ApiResponse<>(null));
            }
        });

    }


    /**
     * On API 33 and above all three media permissions (images, video, audio) are required. On
     * older versions both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are required.
     */
    public final boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int images = PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES);
            int video = PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_VIDEO);
            int audio = PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);
            // Every listed permission must be granted.
            return images == PackageManager.PERMISSION_GRANTED && video == PackageManager.PERMISSION_GRANTED
                    && audio == PackageManager.PERMISSION_GRANTED;
        }
        // Below API 33 the check uses only the two legacy storage permissions, and both must be
        // granted.
        int write = PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED;
    }


}
