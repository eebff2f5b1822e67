package com.norvomex.lib_googlePay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;

/**
 * Asks Google Pay whether the user can pay (extra gpayAvailabilityRequest; answers with extra
 * gpayAllowed) or runs a payment (extra gpayPaymentRequest; answers RESULT_OK with extra
 * paymentData, or RESULT_CANCELED with errorCode and errorMessage).
 */
public class GpayActivity extends Activity {

    public static final String EXTRA_ALLOWED = "gpayAllowed";
    public static final String EXTRA_PAYMENT_DATA = "paymentData";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_ERROR_MESSAGE = "errorMessage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing gpayEnvironment extra means the test environment. Only true selects
        // production.
        int environment = intent.getBooleanExtra("gpayEnvironment", false)
                ? WalletConstants.ENVIRONMENT_PRODUCTION : WalletConstants.ENVIRONMENT_TEST;
        PaymentsClient client = Wallet.getPaymentsClient(this,
                new Wallet.WalletOptions.Builder().setEnvironment(environment).build());
        Gson gson = new Gson();
        if (intent.hasExtra("gpayAvailabilityRequest")) {
            // The extra is turned back into JSON by Gson field names to build the Google Pay
            // request.
            String request = gson.toJson(intent.getSerializableExtra("gpayAvailabilityRequest"));
            client.isReadyToPay(IsReadyToPayRequest.fromJson(request)).addOnCompleteListener(task -> {
                // A failed or negative check reports false, not an error. This path always answers
                // RESULT_OK.
                boolean allowed = task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_ALLOWED, allowed));
                finish();
            });
        } else {
            // Without an availability extra, the intent is always handled as a payment request.
            String request = gson.toJson(intent.getSerializableExtra("gpayPaymentRequest"));
            client.loadPaymentData(PaymentDataRequest.fromJson(request)).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_PAYMENT_DATA, task.getResult().toJson()));
                } else {
                    // The failure's status code and message are returned as errorCode and
                    // errorMessage.
                    ApiException error = (ApiException) task.getException();
                    setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR_CODE, error.getStatusCode())
                            .putExtra(EXTRA_ERROR_MESSAGE, error.getMessage()));
                }
                // Finishes on both outcomes, so the caller always gets exactly one result.
                finish();
            });
        }
    }
}
