/*
 * Drives HGBSplash end to end against a MockWebServer. The server serves a JSON config built from
 * a base table plus per-test overrides, and each test checks which screen the splash starts next
 * and what it stores. reach grants or denies the three media permissions, queues one response,
 * builds a splash and polls for up to about two seconds for a started activity. Static state
 * shared with the app, in Myapplication and HGBSplash, persists between tests. So setUp resets the
 * splash app-open flag and callback, and tests that read counters set them first.
 */
package com.alderio.gbversionvideo.gbversionlatest;

import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alderio.gbversionvideo.gbversionlatest.open.Myapplication;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Keys and values alternate, all as strings as Response expects; both splash ads are off, and
     * the counters are distinct numbers so each assertion shows which key landed in which field.
     */
    private static final String[] CONFIG = {"isAdsOn", "1", "isSplashInterOn", "0", "isSplashOpenOn", "0",
            "interstialId", "inter", "appopenId", "open", "secInterstialId", "inter2", "beforeClickInter", "1", "beforeClickNative", "2",
            "interCount", "3", "nativeCount", "4", "appOpenCount", "5", "nativeImpression", "6",
            "interImpression", "7", "appOpenImpression", "8"};
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The splash's config request arrives at this fixed address, as the takeRequest check
        // shows; setUp fails if the port is taken, and tearDown frees it for the next test.
        server.start(InetAddress.getByName("127.0.0.1"), 8081);
        app = RuntimeEnvironment.getApplication();
        // Reset before each test so values left by an earlier one cannot steer the splash.
        Myapplication.splashOpenAdEnabled = false;
        Myapplication.appOpenCallback = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String config(String... overrides) {
        JsonObject json = new JsonObject();
        // Overrides come second, so addProperty replaces a base value for a repeated key;
        // config("interCount", "x") keeps every key but sets interCount to "x".
        for (String[] pairs : new String[][]{CONFIG, overrides}) {
            // An odd number of override strings throws ArrayIndexOutOfBoundsException at the last
            // key.
            for (int i = 0; i < pairs.length; i += 2) {
                json.addProperty(pairs[i], pairs[i + 1]);
            }
        }
        return json.toString();
    }

    /** Starts the splash with this body served and returns the screen it moved on to, or null. */
    private Class<?> reach(String body, boolean storageGranted) throws Exception {
        String[] media = {READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO};
        if (storageGranted) {
            shadowOf(app).grantPermissions(media);
        } else {
            shadowOf(app).denyPermissions(media);
        }
        // One response per reach, so a test calling reach twice gets two.
        server.enqueue(new MockResponse().setBody(body));
        // A new splash each time, running its whole start again.
        Robolectric.buildActivity(HGBSplash.class).setup();
        Intent next = null;
        // Sleeps 20 ms for the server thread, then idles the main looper; after 100 turns, about 2
        // seconds, it gives up and returns null.
        for (int i = 0; i < 100 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void theConfigIsStoredAndTheSplashMovesOn() throws Exception {
        // Ads off and start screen on, with permissions granted, lead to GetStartedActivity; the
        // stored preferences and parsed counters are then checked against CONFIG.
        assertEquals(GetStartedActivity.class, reach(config("isAdsOn", "0", "isStartScreenOn", "1"), true));
        SharedPreferences prefs = app.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
        assertEquals("inter", prefs.getString("interstialId", null));
        assertEquals("inter2", prefs.getString("secInterstialId", null));
        assertEquals("5", prefs.getString("appOpenCount", null));
        assertEquals(1, (int) HGBSplash.beforeClickInter);
        assertEquals(2, (int) HGBSplash.beforeClickNative);
        assertEquals(3, (int) HGBSplash.interCount);
        assertEquals(4, (int) HGBSplash.nativeCount);
        assertEquals(6, (int) HGBSplash.nativeImpression);
        assertEquals(7, (int) HGBSplash.interImpression);
        assertEquals(8, (int) HGBSplash.appOpenImpression);
        // The config is fetched from /config/ on the mock server.
        assertEquals("/config/", server.takeRequest().getPath());
    }

    @Test
    public void aNonNumericCounterLeavesTheLaterOnesAsTheyWere() throws Exception {
        // Preset so kept values stand out from parsed ones: with interCount "x", the test expects
        // beforeClickNative still parsed as 2, while nativeCount and nativeImpression keep 40 and
        // 60.
        HGBSplash.nativeCount = 40;
        HGBSplash.nativeImpression = 60;
        reach(config("interCount", "x"), true);
        assertEquals(2, (int) HGBSplash.beforeClickNative);
        assertEquals(40, (int) HGBSplash.nativeCount);
        assertEquals(60, (int) HGBSplash.nativeImpression);
    }

    @Test
    public void aFailedRequestStoresNothingAndMovesOn() throws Exception {
        // The test expects a non-JSON body to count as a failed request: nothing is stored, and
        // the splash still goes on, here to HGBPermission.
        assertEquals(HGBPermission.class, reach("not a config", false));
        assertNull(app.getSharedPreferences("ads_data", Context.MODE_PRIVATE).getString("isAdsOn", null));
    }

    @Test
    public void offlineTheDialogsButtonEndsTheSplash() {
        // With no active network the splash shows its offline dialog and sends no request, hence
        // zero requests at the end.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HGBSplash splash = Robolectric.buildActivity(HGBSplash.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // The dialog cannot be closed by touching outside it; bt_off must dismiss it and finish
        // the splash.
        dialog.findViewById(R.id.bt_off).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void adsOffGoesOnByStartScreenAndPermissions() throws Exception {
        // Start screen off with permissions granted gives HomeActivity; start screen on with
        // permissions denied gives HGBPermission, so denied permissions win over the start screen.
        assertEquals(HomeActivity.class, reach(config("isAdsOn", "0", "isStartScreenOn", "0"), true));
        assertEquals(HGBPermission.class, reach(config("isAdsOn", "0", "isStartScreenOn", "1"), false));
    }

    @Test
    public void theSplashInterstitialMovesOnOnceDismissedOrAtOnce() throws Exception {
        // The second case clears interstialId and still expects HomeActivity, the path where no ad
        // is shown.
        assertEquals(HomeActivity.class, reach(config("isSplashInterOn", "1"), true));
        assertEquals(HomeActivity.class, reach(config("isSplashInterOn", "1", "interstialId", ""), true));
    }

    @Test
    public void theSplashAppOpenAdMovesOnOnceDismissedOrAtOnce() throws Exception {
        // openAdShown being true shows AppOpenManager reached show; the second case clears
        // appopenId and still expects HomeActivity.
        assertEquals(HomeActivity.class, reach(config("isSplashOpenOn", "1"), true));
        assertTrue(Myapplication.openAdShown);
        assertEquals(HomeActivity.class, reach(config("isSplashOpenOn", "1", "appopenId", ""), true));
    }

    @Test
    public void withNeitherSplashAdItGoesOnByPermissions() throws Exception {
        // With the base config both splash ads are off, so only the permissions decide: granted
        // gives HomeActivity, denied gives HGBPermission.
        assertEquals(HomeActivity.class, reach(config(), true));
        assertEquals(HGBPermission.class, reach(config(), false));
    }
}
