/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet): a billing service that is
 * not rebuilt here. Only the members GpayActivity calls. It never finds the user ready to pay and
 * never pays: isReadyToPay answers false and loadPaymentData fails as cancelled.
 */
package com.google.android.gms.wallet;

public class IsReadyToPayRequest {

    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
