package c4;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for Play Billing's BillingClientStateListener (the billing service is not reachable
 * here, see README): a(..) when the connection is set up, b() when it drops.
 */
public interface d_2 {
    void a(BillingResult billingResult);

    void b();
}
