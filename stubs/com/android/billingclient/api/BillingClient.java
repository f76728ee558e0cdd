package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import c4.a_2;
import c4.d_2;
import c4.e_2;
import c4.g_2;
import c4.h_2;

/**
 * Stand-in for Play Billing's BillingClient (the Play Store's billing service is not reachable
 * here, see README). It connects, returns the details of the products asked for, lists the
 * purchases the device's account holds (none at first) and acknowledges them. Its purchase flow
 * ends unpaid (user cancelled) unless a test has called approveNextPurchase(): then the flow
 * adds the purchase to the account and reports it. Answers come on the main looper.
 */
public final class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int DEVELOPER_ERROR = 5;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;
    private static final int SERVICE_DISCONNECTED = -1;

    /** The device's store account: its purchases, its connected clients, whether the next flow is paid. */
    private static final Account ACCOUNT = new Account();

    private final g_2 purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean ended;

    private static final class Account {
        final List<Purchase> purchases = new ArrayList<>();
        final Set<BillingClient> connected = new HashSet<>();
        boolean approveNext;
    }

    private BillingClient(g_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests: the next purchase flow is paid. */
    public static void approveNextPurchase() {
        ACCOUNT.approveNext = true;
    }

    /** For tests: how many clients are connected. */
    public static int connectedClients() {
        return ACCOUNT.connected.size();
    }

    /** For tests: an account as on a fresh device, with no purchases and no connections. */
    public static void resetAccount() {
        ACCOUNT.purchases.clear();
        ACCOUNT.connected.clear();
        ACCOUNT.approveNext = false;
    }

    /**
     * The context is unused here; the real client binds to the Play Store service through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private g_2 listener;

        private Builder() {
        }

        public Builder setListener(g_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with no listener and without enablePendingPurchases; the real build() throws for
         * either.
         */
        public BillingClient build() {
            return new BillingClient(this.listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return this.ready;
    }

    public void startConnection(final d_2 listener) {
        this.ended = false;
        this.main.post(() -> {
            if (this.ended) {
                return;
            }
            this.ready = true;
            ACCOUNT.connected.add(this);
            listener.a(result(OK, ""));
        });
    }

    public void endConnection() {
        this.ended = true;
        this.ready = false;
        ACCOUNT.connected.remove(this);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final e_2 listener) {
        final List<ProductDetails> details = new ArrayList<>();
        // Any id gets details here; the real query returns only products configured in the Play
        // Console.
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        answer(() -> listener.a(result(OK, ""), details), () -> listener.a(disconnected(), Collections.emptyList()));
    }

    public void queryPurchasesAsync(h_2 params, final PurchasesResponseListener listener) {
        final List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : ACCOUNT.purchases) {
            if (purchase.productType.equals(params.getProductType())) {
                owned.add(purchase);
            }
        }
        answer(() -> listener.onQueryPurchasesResponse(result(OK, ""), owned),
                () -> listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList()));
    }

    public void acknowledgePurchase(a_2 params, final AcknowledgePurchaseResponseListener listener) {
        BillingResult result = disconnected();
        if (this.ready) {
            result = result(ITEM_NOT_OWNED, "Item not owned");
            List<Purchase> purchases = ACCOUNT.purchases;
            for (int i = 0; i < purchases.size(); i++) {
                if (purchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchases.set(i, purchases.get(i).acknowledge());
                    result = result(OK, "");
                }
            }
        }
        final BillingResult answer = result;
        this.main.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /**
     * Shows the purchase flow for the first product of params. Returns OK when the flow starts; its
     * end goes to the purchases listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!this.ready) {
            return disconnected();
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return result(DEVELOPER_ERROR, "No product to buy");
        }
        BillingFlowParams.ProductDetailsParams wanted = params.productDetailsParamsList.get(0);
        final ProductDetails product = wanted.productDetails;
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        boolean offerFound = offers == null;
        for (int i = 0; offers != null && i < offers.size(); i++) {
            offerFound |= offers.get(i).getOfferToken().equals(wanted.offerToken);
        }
        if (!offerFound) {
            return result(DEVELOPER_ERROR, "Unknown offer token");
        }
        for (Purchase owned : ACCOUNT.purchases) {
            if (owned.getProducts().contains(product.getProductId())) {
                return result(ITEM_ALREADY_OWNED, "Item already owned");
            }
        }
        // The activity is unused, and no flow ends pending here, unlike the real purchase flow.
        final boolean paid = ACCOUNT.approveNext;
        ACCOUNT.approveNext = false;
        this.main.post(() -> {
            if (paid) {
                Purchase purchase = new Purchase(product.getProductId(), product.getProductType(), UUID.randomUUID().toString(), false);
                ACCOUNT.purchases.add(purchase);
                this.purchasesListener.b(result(OK, ""), Collections.singletonList(purchase));
            } else {
                this.purchasesListener.b(result(USER_CANCELED, "User canceled"), null);
            }
        });
        return result(OK, "");
    }

    private static BillingResult disconnected() {
        return result(SERVICE_DISCONNECTED, "Service disconnected");
    }

    private void answer(Runnable connected, Runnable notConnected) {
        this.main.post(this.ready ? connected : notConnected);
    }
}
