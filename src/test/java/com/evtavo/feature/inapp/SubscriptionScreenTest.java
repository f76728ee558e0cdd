/*
 * Drives the subscription screen, MainActivity, through its lifecycle and reads the outcome from
 * the view tree, the BillingViewModel and AdManager. Each test clears the BillingClient account
 * first. Whether a purchase completes depends on calling approveNextPurchase before the tap. The
 * screen updates through posted main-looper work, so idle() must run after each step before
 * anything is read.
 */
package com.evtavo.feature.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AdManager;
import billing.BillingViewModel;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreenTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void build() {
        // Clears any purchase a previous test approved, which would otherwise open the screen
        // already ad-free.
        BillingClient.resetAccount();
        // Only built, not created, so each test chooses how far to drive the lifecycle.
        controller = Robolectric.buildActivity(MainActivity.class);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
        // The second call also moves the clock 50 ms, so short delayed posts run as well as those
        // due now.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The texts on screen, top to bottom. */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        // A pre-order walk, so the list runs top to bottom through the hierarchy, and buttons
        // count because they are TextViews.
        collect(controller.get().findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void tap(String label) {
        View button = null;
        // If several touchables carry the label, the last one wins. performClick is true only when
        // a click listener ran, so a label without one fails the assertion.
        for (View v : controller.get().findViewById(android.R.id.content).getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(label)) {
                button = v;
            }
        }
        assertTrue(label, button != null && button.performClick());
    }

    private BillingViewModel viewModel() {
        return MainActivity.viewModelOf(controller.get());
    }

    @Test
    public void opensWithPlaceholderThenPlans() {
        controller.create();
        // After create alone the store has not connected, so only the placeholder shows.
        assertEquals(List.of("Connecting to the store…"), texts());
        controller.start().resume().visible();
        idle();
        assertEquals(List.of("Remove ads", "Subscribe without ads"), texts());
        // out of night mode the screen takes the light scheme's white surface
        assertEquals(Color.WHITE, surfaceColor(controller.get().findViewById(android.R.id.content)));
    }

    /** The colour of the first view painted with one, top down. */
    private static int surfaceColor(View view) {
        // A view's own colour is returned before its children are searched. A colour of 0 counts
        // as none, so a transparent ColorDrawable sends the search on to the next sibling.
        if (view.getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) view.getBackground()).getColor();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int color = surfaceColor(((ViewGroup) view).getChildAt(i));
            if (color != 0) {
                return color;
            }
        }
        return 0;
    }

    @Test
    public void tappedPlanEndsUnpaid() {
        controller.setup();
        idle();
        // No purchase was approved, so the flow ends unpaid and the screen stays on the plans.
        tap("Subscribe without ads");
        idle();
        assertEquals(List.of("Remove ads", "Subscribe without ads"), texts());
        assertTrue(viewModel().getPurchases().getValue().isEmpty());
        assertEquals(BillingViewModel.ScreenType.SUBSCRIPTIONS_OPTIONS_SCREEN, viewModel().getScreenType().getValue());
        assertFalse(AdManager.isFreeAdsUser2(controller.get()));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void paidPurchaseIsAcknowledgedThenAdFree() {
        controller.setup();
        idle();
        BillingClient.approveNextPurchase();
        tap("Subscribe without ads");
        // Runs just one task: the screen type has already changed, but ad-free is set only once
        // the later acknowledgement tasks run in idle().
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(BillingViewModel.ScreenType.BASIC_RENEWABLE_PROFILE, viewModel().getScreenType().getValue());
        assertFalse(AdManager.isFreeAdsUser2(controller.get()));
        idle();
        assertTrue(AdManager.isFreeAdsUser2(controller.get()));
        assertEquals(List.of("Manage subscription"), texts());
        tap("Manage subscription");
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Manage subscription opens the store's subscription page for this product and package.
        assertEquals("https://play.google.com/store/account/subscriptions?product=com.evtavo.speakingtimer_subs_1m"
                + "&package=com.evtavo.speakingtimer", store.getDataString());
    }

    @Test
    public void leavingEndsConnection() {
        controller.setup();
        idle();
        assertEquals(1, BillingClient.connectedClients());
        controller.pause().stop().destroy();
        assertEquals(0, BillingClient.connectedClients());
    }

    @Test
    public void reopenedScreenFindsAcknowledgedPurchase() {
        controller.setup();
        idle();
        BillingClient.approveNextPurchase();
        tap("Subscribe without ads");
        idle();
        controller.pause().stop().destroy();
        // A fresh activity with the account not reset, so the acknowledged purchase is found again
        // on reconnect.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(List.of("Manage subscription"), texts());
        assertTrue(viewModel().getAdFree().getValue());
    }
}
