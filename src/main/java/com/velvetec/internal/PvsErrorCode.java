/*
 * Numeric codes with messages for PVS request failures, with lookup by number and a JSON-style
 * text form.
 */
package com.velvetec.internal;

public enum PvsErrorCode {
    NO_ERROR(0, "No error"),
    COULD_NOT_CREATE_NONCE(802, "Could not create nonce"),
    SSL_ERROR(803, "SSL error"),
    COULD_NOT_CREATE_PVS_REQUEST(804, "Could not create PVS request"),
    NO_NETWORK_CONNECTION(805, "No Internet or network connection error"),
    HTTP_ERROR(806, "PVS service error with HTTP status is not 200"),
    PVS_HOST_IS_UNREACHABLE(807, "PVS host is unreachable"),
    PVS_SERVICE_IS_TIMEOUT(810, "PVS service is timed out"),
    COULD_NOT_REQUEST_INTEGRITY_TOKEN(811, "Could not request integrity token"),
    REQUEST_INTEGRITY_TOKEN_ON_FAILURE(813, "Request integrity token on failure"),
    PVS_RESPONSE_ERROR(812, "PVS response error"),
    UNKNOWN_ERROR(820, "Unknown error");
    
    private final int code;
    private String message;

    PvsErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Scans the constants in order. The codes are distinct, so declaration order, such as 813
     * before 812, does not matter. An unmatched number such as 999 yields UNKNOWN_ERROR.
     */
    public static PvsErrorCode getCode(int code) {
        PvsErrorCode[] values = values();
        int length = values.length;
        PvsErrorCode result = UNKNOWN_ERROR;
        for (int index = 0; index < length; index++) {
            PvsErrorCode candidate = values[index];
            if (candidate.code == code) {
                result = candidate;
                break;
            }
        }
        return result;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        // The message is inserted as it is, so SSL_ERROR gives {"code":803,"message":"SSL error"}.
        return "{\"code\":" + this.code + ",\"message\":\"" + this.message + "\"}";
    }
}
