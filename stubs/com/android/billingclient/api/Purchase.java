package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's Purchase (the billing service is not reachable here, see README):
 * one product bought, its token, state (1 purchased), whether it renews and is acknowledged.
 */
public final class Purchase {
    private final String productId;
    final String productType;
    private final String purchaseToken;
    private final boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken, boolean acknowledged) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() {
        return Collections.singletonList(this.productId);
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public int getPurchaseState() {
        // Always purchased here; real purchases may also be pending.
        return 1;
    }

    /** Subscriptions renew until cancelled; one-time products do not. */
    public boolean isAutoRenewing() {
        return "subs".equals(this.productType);
    }

    public boolean isAcknowledged() {
        return this.acknowledged;
    }

    Purchase acknowledge() {
        return new Purchase(this.productId, this.productType, this.purchaseToken, true);
    }
}
