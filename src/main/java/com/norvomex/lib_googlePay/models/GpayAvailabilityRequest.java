package com.norvomex.lib_googlePay.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** The page's Google Pay readiness request (the Google Pay API's IsReadyToPayRequest JSON). */
public class GpayAvailabilityRequest implements Serializable {

    /**
     * Gson serialises this object by field name into the Google Pay JSON, so field names must
     * match its keys.
     */
    private int apiVersion;
    private int apiVersionMinor;
    private List<Map<String, Object>> allowedPaymentMethods;
}
