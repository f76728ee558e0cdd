package c4;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener (the billing service is not reachable here,
 * see README): receives the end of each purchase flow, with the purchases it made.
 */
public interface g_2 {
    void b(BillingResult billingResult, List<? extends Purchase> purchases);
}
