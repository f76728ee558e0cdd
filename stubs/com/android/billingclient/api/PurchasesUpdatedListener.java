package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener (the billing service is not reachable here,
 * see README): receives the end of each purchase flow, with the purchases it made.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<? extends Purchase> purchases);
}
