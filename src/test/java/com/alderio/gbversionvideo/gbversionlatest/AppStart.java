/*
 * Runs the app's real launch path under Robolectric and prints what happens rather than asserting.
 * It grants the three media permissions and builds whichever activity the launcher intent names.
 * Then it prints that activity's first content view text and polls for up to about five seconds
 * for the splash to start another screen. If a screen starts, it is built too, and the output says
 * whether a native ad headline is present. main runs it outside a test runner and turns the JUnit
 * result into the exit code.
 */
package com.alderio.gbversionvideo.gbversionlatest;

import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the app under Robolectric from its launcher, with the stub config server
 * running, as a user who allowed the storage permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exit code 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO);
        // The launcher intent comes from the manifest, so a change of launcher activity needs no
        // edit here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        // Assumes the first child of the content frame is a TextView; any other view throws
        // ClassCastException.
        System.out.println(app.getClass().getSimpleName() + " started " + splash.getClass().getSimpleName()
                + ", showing \"" + ((TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getText() + "\"");
        Intent next = null;
        // Each turn sleeps 20 ms so the network thread can answer, then idles the main looper to
        // run posted callbacks; 250 turns give about 5 seconds.
        for (int i = 0; i < 250 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only reported, not failed.
        if (next == null) {
            System.out.println("The splash stayed: it started no screen.");
            return;
        }
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up after idling, so null means the next screen has no ad headline view.
        TextView headline = screen.findViewById(R.id.ad_headline);
        System.out.println("The splash moved on to " + screen.getClass().getSimpleName() + ", showing "
                + (headline == null ? "no ad" : "the native ad \"" + headline.getText() + "\""));
    }
}
