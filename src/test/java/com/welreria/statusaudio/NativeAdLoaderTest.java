package com.welreria.statusaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alderio.gbversionvideo.gbversionlatest.HGBSplash;
import com.alderio.gbversionvideo.gbversionlatest.HomeActivity;
import com.alderio.gbversionvideo.gbversionlatest.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    private HomeActivity activity;
    /**
     * Not attached to any activity layout, so each assertion sees only what the loader put into
     * it.
     */
    private FrameLayout container;

    @Before
    public void setUp() {
        // These statics are shared by every test in the class, so a value left by one test would
        // change the next one's counters.
        HGBSplash.beforeClickNative = 0;
        HGBSplash.nativeCount = 0;
        // Sets the budget for the test run: each ad loaded from the network takes one, and 100 is
        // enough that only a test that lowers it runs out.
        HGBSplash.nativeImpression = 100;
        NativeAdLoader.pendingAd = null;
        NativeAdLoader.preloadedAd = null;
        NativeAdLoader.isAlternate = false;
        // This activity is built before store() runs, so its preferences do not yet have the ad
        // flags on.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        container = new FrameLayout(activity);
        // Defaults: native and ads on, an interval of 0, and unit "unit", which MapperUtil turns
        // into the headline "Test ad unit".
        store("isNativeOn", "1", "isAdsOn", "1", "nativeCount", "0", "nativeId", "unit");
    }

    /**
     * Takes alternating keys and values; an odd count throws on the last key. commit() writes
     * synchronously, so a value is readable on the next line.
     */
    private void store(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit().putString(pairs[i], pairs[i + 1]).commit();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives null when no ad layout has been inflated into the view.
     */
    private static CharSequence headline(View view) {
        TextView headline = view.findViewById(R.id.ad_headline);
        return headline == null ? null : headline.getText();
    }

    private boolean showsPlaceholder() {
        return container.findViewById(R.id.shimmer_view_container) != null;
    }

    @Test
    public void homeShowsANativeAd() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This activity is built after setUp stored the flags, so its load completes; the one ad
        // it takes lowers the budget from 100 to 99.
        assertEquals("Test ad unit", headline(home.findViewById(R.id.native_container)));
        assertNull(home.findViewById(R.id.shimmer_view_container));
        assertEquals(99, (int) HGBSplash.nativeImpression);
    }

    @Test
    public void nothingUnlessNativeAndAdsAreOn() {
        store("isNativeOn", "0");
        NativeAdLoader.loadWhenConnected(activity, container, false, false);
        store("isNativeOn", "1", "isAdsOn", "0");
        NativeAdLoader.loadWhenConnected(activity, container, false, false);
        // A count of zero means not even the placeholder was added, and the placeholder is added
        // synchronously when a load starts.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void skippedCallsThenTheIntervalThenALoad() {
        HGBSplash.beforeClickNative = 1;
        store("nativeCount", "1");
        NativeAdLoader.loadWhenConnected(activity, container, false, true);
        assertEquals(0, (int) HGBSplash.beforeClickNative);
        assertEquals(0, (int) HGBSplash.nativeCount);
        NativeAdLoader.loadWhenConnected(activity, container, false, true);
        assertEquals(1, (int) HGBSplash.nativeCount);
        assertEquals(0, container.getChildCount());
        NativeAdLoader.loadWhenConnected(activity, container, false, true);
        assertTrue(showsPlaceholder());
        assertEquals(0, (int) HGBSplash.nativeCount);
    }

    @Test
    public void requestsTakeTurnsAndStopWhenNoLoadsRemain() {
        // A budget of two: the first and second loads each show an ad and take one, and the third
        // finds 0 left and adds nothing.
        HGBSplash.nativeImpression = 2;
        NativeAdLoader.loadAd(activity, container, true);
        assertTrue(NativeAdLoader.isAlternate);
        idle();
        assertEquals("Test ad unit", headline(container));
        // Clears the first ad so that the next headline check can only find the second one.
        container.removeAllViews();
        NativeAdLoader.loadAd(activity, container, false);
        assertFalse(NativeAdLoader.isAlternate);
        idle();
        assertEquals("Test ad unit", headline(container));
        container.removeAllViews();
        NativeAdLoader.loadAd(activity, container, false);
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aStoredAdIsShownFirstAndOnce() {
        NativeAdLoader.pendingAd = new NativeAdModel("pending", null, null, null, null, null);
        NativeAdLoader.preloadedAd = new NativeAdModel("preloaded", null, null, null, null, null);
        NativeAdLoader.loadAd(activity, container, false);
        assertEquals("pending", headline(container));
        NativeAdLoader.loadAd(activity, container, false);
        assertEquals("preloaded", headline(container));
        assertNull(NativeAdLoader.preloadedAd);
        assertEquals(100, (int) HGBSplash.nativeImpression);
    }

    @Test
    public void aFailedLoadLeavesThePlaceholder() {
        store("nativeId", "");
        NativeAdLoader.loadWhenConnected(activity, container, false, false);
        idle();
        assertTrue(showsPlaceholder());
    }

    @Test
    public void missingAssetsAreHidden() {
        // The ad has only a headline. Missing text assets and stars are expected INVISIBLE, which
        // keeps their layout space, while the icon is expected GONE.
        NativeAdLoader.showNativeAd(activity, container, new NativeAdModel("only", null, null, null, null, null), true);
        assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_advertiser).getVisibility());
    }

    @Test
    public void theButtonIsTintedOnlyWithAColourThatParses() {
        // Maps an ad directly, so no load or idle() is needed.
        NativeAdModel ad = MapperUtil.map(new DataSource("unit"));
        store("addButtonColor", "not a colour");
        NativeAdLoader.showNativeAd(activity, container, ad, false);
        // The cast assumes the layout gives the button a bitmap background.
        BitmapDrawable background = (BitmapDrawable) container.findViewById(R.id.ad_call_to_action).getBackground();
        assertNull(background.getPaint().getColorFilter());
        store("addButtonColor", "#FF0000");
        NativeAdLoader.showNativeAd(activity, container, ad, false);
        background = (BitmapDrawable) container.findViewById(R.id.ad_call_to_action).getBackground();
        // PorterDuffColorFilter compares by colour and mode, so an equal new instance passes.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), background.getPaint().getColorFilter());
    }

    @Test
    public void offlineTheAdLoadsOnceTheNetworkIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that going back online can restore the same network.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NativeAdLoader.loadWhenConnected(activity, container, false, false);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // A broadcast sent while still offline leaves only the placeholder.
        assertTrue(showsPlaceholder());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("Test ad unit", headline(container));
        // Once the ad has loaded, no broadcast receiver is expected to be left registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }
}
