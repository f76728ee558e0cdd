package c4;

/**
 * Stand-in for Play Billing's AcknowledgePurchaseParams (the billing service is not reachable here,
 * see README): which purchase to acknowledge. b() makes a builder; its b(..) sets the purchase
 * token and a() builds.
 */
public final class a_2 {
    private final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            // Null token accepted; Play Billing's build() throws IllegalArgumentException.
            return new a_2(this.purchaseToken);
        }
    }
}
