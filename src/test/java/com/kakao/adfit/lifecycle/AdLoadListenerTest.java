/*
 * Robolectric test that loading a banner makes AdLoadListener track activity starts: an activity
 * created and started afterwards is reported as started, and after it stops it is not.
 */
package com.kakao.adfit.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kakao.adfit.ads.ba.BannerAdView;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdLoadListenerTest {

    @Test
    public void tracksStartedActivitiesOnceABannerLoads() throws Exception {
        // Registration happens once per process, but each test has a new Application.
        Field registered = AdLoadListener.class.getDeclaredField("registered");
        // The field is static, so get(null) reads it; setting it to false lets registration happen
        // again for this test's Application.
        registered.setAccessible(true);
        ((AtomicBoolean) registered.get(null)).set(false);

        // The banner loads before the activity is built, so that activity's start happens while
        // tracking is in place.
        new BannerAdView(RuntimeEnvironment.getApplication()).loadAd();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertTrue(AdLoadListener.INSTANCE.isActivityStarted(controller.get()));

        // Resume and pause come before stop so the lifecycle runs in its normal order.
        controller.resume().pause().stop();
        assertFalse(AdLoadListener.INSTANCE.isActivityStarted(controller.get()));
    }
}
