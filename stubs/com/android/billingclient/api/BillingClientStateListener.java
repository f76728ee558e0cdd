package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingClientStateListener (the billing service is not reachable
 * here, see README): told when the connection is set up and when it drops.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
