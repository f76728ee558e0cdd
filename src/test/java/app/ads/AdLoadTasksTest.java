package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import adrequest.AdRequestProvider;
import ads.appopen.AppOpenAdLoadTask;
import ads.appopen.OpenAd;
import z5.k_2;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTasksTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    private final k6.b_2 interstitialCallback = new k6.b_2() {
        @Override
        public void a(k_2 error) {
            results.add(error);
        }

        @Override
        public void b(k6.a_2 ad) {
            results.add(ad);
        }
    };
    private final OpenAd.LoadCallback appOpenCallback = new OpenAd.LoadCallback() {
        @Override
        public void onAdLoaded(OpenAd ad) {
            results.add(ad);
        }

        @Override
        public void onAdFailedToLoad(k_2 error) {
            results.add(error);
        }
    };

    @Test
    public void loadsReportThroughTheCallbacks() {
        List<AdRequest> given = new ArrayList<>();
        AdRequestProvider provider = () -> {
            given.add(new z5.f_2.a_2().c());
            return given.get(given.size() - 1);
        };
        // The timer screen's interstitial load runs InterstitialLoadTask.
        k6.a_2.b(context, "interstitial-unit", new z5.f_2.a_2().c(), interstitialCallback);
        new AppOpenAdLoadTask(context, "app-open-unit", provider, 1, appOpenCallback).run();
        new AppOpenAdLoadTask(context, "", provider, 1, appOpenCallback).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, given.size());
        assertTrue(results.get(0) instanceof k6.a_2);
        assertTrue(results.get(1) instanceof OpenAd);
        assertTrue(results.get(2) instanceof k_2);
    }

    @Test
    public void illegalStateWhileStartingIsReportedWithItsLabel() {
        IllegalStateException failure = new IllegalStateException("not ready");
        AdRequestProvider provider = () -> {
            throw failure;
        };
        new InterstitialLoadTask(context, "unit", provider, interstitialCallback).run();
        new AppOpenAdLoadTask(context, "unit", provider, 1, appOpenCallback).run();
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Ads");
        assertEquals("InterstitialAd.load", reports.get(0).msg);
        assertSame(failure, reports.get(0).throwable);
        assertEquals("AppOpenAd.load", reports.get(1).msg);
        assertSame(failure, reports.get(1).throwable);
        assertTrue(results.isEmpty());
    }
}
