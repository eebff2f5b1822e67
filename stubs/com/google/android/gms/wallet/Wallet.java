/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet): a billing service that is
 * not rebuilt here. Only the members GpayActivity calls. It never finds the user ready to pay and
 * never pays: isReadyToPay answers false and loadPaymentData fails as cancelled.
 */
package com.google.android.gms.wallet;

import android.app.Activity;

public class Wallet {

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static class WalletOptions {
        public static class Builder {
            /**
             * The environment is dropped in this stub.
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
