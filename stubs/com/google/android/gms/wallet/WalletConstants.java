/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet): a billing service that is
 * not rebuilt here. Only the members GpayActivity calls. It never finds the user ready to pay and
 * never pays: isReadyToPay answers false and loadPaymentData fails as cancelled.
 */
package com.google.android.gms.wallet;

public class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;
}
