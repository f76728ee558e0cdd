package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult (the billing service is not reachable here, see
 * README): a response code (0 OK, 1 user cancelled, ...) and a message.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getDebugMessage() {
        return this.debugMessage;
    }
}
