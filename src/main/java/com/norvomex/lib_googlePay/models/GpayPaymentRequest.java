package com.norvomex.lib_googlePay.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** The page's Google Pay payment request (the Google Pay API's PaymentDataRequest JSON). */
public class GpayPaymentRequest implements Serializable {

    /**
     * Gson turns these fields into the Google Pay JSON by name, so each field name must match the
     * key it fills.
     */
    private int apiVersion;
    private int apiVersionMinor;
    private List<Map<String, Object>> allowedPaymentMethods;
    private Map<String, Object> transactionInfo;
    private Map<String, Object> merchantInfo;
}
