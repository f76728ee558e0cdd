package c4;

/**
 * Stand-in for Play Billing's QueryPurchasesParams (the billing service is not reachable here, see
 * README): the product type whose purchases to list. a() makes a builder; its b(..) sets the type
 * and a() builds.
 */
public final class h_2 {
    private final String productType;

    private h_2(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public String getProductType() {
        return this.productType;
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public h_2 a() {
            return new h_2(this.productType);
        }
    }
}
