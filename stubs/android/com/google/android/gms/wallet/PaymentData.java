// Stand-in for Google Pay (play-services-wallet, not served by the registry): only the members this app calls;
// Google Pay is never ready here and a payment request always fails (unpaid).
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    public String toJson() {
        return json;
    }
}
