package c4;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetailsResponseListener (the billing service is not reachable
 * here, see README): receives the details of the products asked for.
 */
public interface e_2 {
    void a(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
