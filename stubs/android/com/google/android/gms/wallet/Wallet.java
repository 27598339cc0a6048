// Stand-in for Google Pay (play-services-wallet, not served by the registry): only the members this app calls;
// Google Pay is never ready here and a payment request always fails (unpaid).
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        public static final class Builder {
            /**
             * The environment is dropped; the built options carry nothing.
             */
            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
