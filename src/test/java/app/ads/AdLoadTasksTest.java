/*
 * Checks the app's ad load tasks in Robolectric. Both ad callbacks append whatever they receive to
 * one results list, so once the main looper has been idled the list order is the order of
 * outcomes. The first test counts calls to the request provider and the kind of each result. The
 * second makes the provider throw and reads the log entries written under the "Ads" tag.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import adrequest.AdRequestProvider;
import ads.appopen.AppOpenAdLoadTask;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTasksTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    private final InterstitialAdLoadCallback interstitialCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            results.add(error);
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            results.add(ad);
        }
    };
    private final AppOpenAd.AppOpenAdLoadCallback appOpenCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdLoaded(AppOpenAd ad) {
            results.add(ad);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            results.add(error);
        }
    };

    @Test
    public void loadsReportThroughTheCallbacks() {
        List<AdRequest> given = new ArrayList<>();
        // Builds a fresh request on each call and records it, so given.size() counts how often a
        // task asked for one.
        AdRequestProvider provider = () -> {
            given.add(new AdRequest.Builder().build());
            return given.get(given.size() - 1);
        };
        // The timer screen's interstitial load runs InterstitialLoadTask.
        InterstitialAd.load(context, "interstitial-unit", new AdRequest.Builder().build(), interstitialCallback);
        new AppOpenAdLoadTask(context, "app-open-unit", provider, 1, appOpenCallback).run();
        // An empty unit id still asks the provider for a request, as the count of 2 shows, and its
        // load ends in a LoadAdError.
        new AppOpenAdLoadTask(context, "", provider, 1, appOpenCallback).run();
        // Idling the main looper delivers the pending load callbacks before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, given.size());
        assertTrue(results.get(0) instanceof InterstitialAd);
        assertTrue(results.get(1) instanceof AppOpenAd);
        assertTrue(results.get(2) instanceof LoadAdError);
    }

    @Test
    public void illegalStateWhileStartingIsReportedWithItsLabel() {
        IllegalStateException failure = new IllegalStateException("not ready");
        AdRequestProvider provider = () -> {
            throw failure;
        };
        // With the provider throwing, each task logs one entry under "Ads" whose message names the
        // load call it was starting and whose throwable is the very same exception, in run order.
        new InterstitialLoadTask(context, "unit", provider, interstitialCallback).run();
        new AppOpenAdLoadTask(context, "unit", provider, 1, appOpenCallback).run();
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Ads");
        assertEquals("InterstitialAd.load", reports.get(0).msg);
        assertSame(failure, reports.get(0).throwable);
        assertEquals("AppOpenAd.load", reports.get(1).msg);
        assertSame(failure, reports.get(1).throwable);
        // Neither callback runs when the request cannot be built.
        assertTrue(results.isEmpty());
    }
}
