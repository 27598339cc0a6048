// Stand-in for Google Pay (play-services-wallet, not served by the registry): only the members this app calls;
// Google Pay is never ready here and a payment request always fails (unpaid).
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        // Always false, whatever the request asks.
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new UnsupportedOperationException("Google Pay is not available"));
    }
}
