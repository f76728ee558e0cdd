/*
 * Checks AdManager's banner helpers under Robolectric. createAdView and createBannerAdView each
 * put one banner into a container, replacing what was there, and showAds2 loads the ad view inside
 * an inflated layout. Ad mode 0 or the ad-free setting makes createAdView return null and hide its
 * container. Ad mode is static state shared by all tests, so the @After hook resets it.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.timer.AppSettings;

import com.evtavo.speakingtimer.R;
import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.ba.BannerAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Wrapped in AppTheme so views built from this context can resolve the app's theme attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @After
    public void showAdsAgain() {
        // The first test leaves mode 0 behind, and without this reset a later test would get no
        // banners.
        AdManager.setAdMode(1);
    }

    private static String label(ViewGroup slot) {
        // Runs the work the load posted to the main looper before the first child is read as the
        // label TextView.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) slot.getChildAt(0)).getText().toString();
    }

    @Test
    public void bannersFillTheContainerOrHideIt() {
        FrameLayout container = new FrameLayout(context);
        // A placeholder child, so the child count of 1 below shows the banner replaced it rather
        // than sitting beside it.
        container.addView(new View(context));
        WindowManager windowManager = context.getSystemService(WindowManager.class);

        AdView adView = AdManager.createAdView(context, container, windowManager, "banner-unit");
        assertEquals(1, container.getChildCount());
        assertSame(adView, container.getChildAt(0));
        assertEquals(View.VISIBLE, container.getVisibility());
        adView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float density = context.getResources().getDisplayMetrics().density;
        // The banner should span the screen width, and the delta allows one dp in pixels, e.g. 2
        // px at density 2.
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, adView.getMeasuredWidth(), density);
        assertEquals("Ad", label(adView));

        BannerAdView banner = AdManager.createBannerAdView(context, container);
        assertEquals(1, container.getChildCount());
        assertSame(banner, container.getChildAt(0));
        assertEquals("AdFit ad", label(banner));

        AdManager.setAdMode(0);
        assertNull(AdManager.createAdView(context, container, windowManager, "banner-unit"));
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void showAds2LoadsTheContentViewsAdView() {
        View content = LayoutInflater.from(context).inflate(R.layout.activity_timer_info, null);
        AdView adView = AdManager.showAds2(context, content);
        assertSame(content.findViewById(R.id.adView), adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Ad", label(adView));

        AppSettings.getInstance().setAdFree(true);
        assertEquals(View.GONE, AdManager.showAds2(context, content).getVisibility());
        FrameLayout container = new FrameLayout(context);
        assertNull(AdManager.createAdView(context, container, context.getSystemService(WindowManager.class), "banner-unit"));
        assertEquals(View.GONE, container.getVisibility());
    }
}
