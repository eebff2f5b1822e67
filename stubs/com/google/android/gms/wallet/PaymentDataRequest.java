/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet): a billing service that is
 * not rebuilt here. Only the members GpayActivity calls. It never finds the user ready to pay and
 * never pays: isReadyToPay answers false and loadPaymentData fails as cancelled.
 */
package com.google.android.gms.wallet;

public class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
