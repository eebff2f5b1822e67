/*
 * Pairs each integer status code with a message string and looks codes up by value; each message
 * equals the constant's name, except code 0, whose message is empty.
 */
package com.velvetec.internal;

public enum IntegrityErrorCode {
    API_NOT_AVAILABLE(-1, "API_NOT_AVAILABLE"),
    APP_NOT_INSTALLED(-5, "APP_NOT_INSTALLED"),
    APP_UID_MISMATCH(-7, "APP_UID_MISMATCH"),
    CANNOT_BIND_TO_SERVICE(-9, "CANNOT_BIND_TO_SERVICE"),
    CLIENT_TRANSIENT_ERROR(-17, "CLIENT_TRANSIENT_ERROR"),
    CLOUD_PROJECT_NUMBER_IS_INVALID(-16, "CLOUD_PROJECT_NUMBER_IS_INVALID"),
    GOOGLE_SERVER_UNAVAILABLE(-12, "GOOGLE_SERVER_UNAVAILABLE"),
    INTERNAL_ERROR(-100, "INTERNAL_ERROR"),
    NETWORK_ERROR(-3, "NETWORK_ERROR"),
    NONCE_IS_NOT_BASE64(-13, "NONCE_IS_NOT_BASE64"),
    NONCE_TOO_LONG(-11, "NONCE_TOO_LONG"),
    NONCE_TOO_SHORT(-10, "NONCE_TOO_SHORT"),
    PLAY_SERVICES_NOT_FOUND(-6, "PLAY_SERVICES_NOT_FOUND"),
    PLAY_SERVICES_VERSION_OUTDATED(-15, "PLAY_SERVICES_VERSION_OUTDATED"),
    PLAY_STORE_ACCOUNT_NOT_FOUND(-4, "PLAY_STORE_ACCOUNT_NOT_FOUND"),
    PLAY_STORE_NOT_FOUND(-2, "PLAY_STORE_NOT_FOUND"),
    PLAY_STORE_VERSION_OUTDATED(-14, "PLAY_STORE_VERSION_OUTDATED"),
    TOO_MANY_REQUESTS(-8, "TOO_MANY_REQUESTS"),
    NO_SUB_ERROR(0, "");

    private String message;
    private final int code;

    IntegrityErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Scans every constant in turn; an unknown code such as 42 falls back to NO_SUB_ERROR and gets
     * its empty message, so the result is never null.
     */
    public static String CancelReason(int code) {
        for (IntegrityErrorCode errorCode : IntegrityErrorCode.values()) {
            if (errorCode.code == code) {
                return errorCode.BuildConfig();
            }
        }

        return NO_SUB_ERROR.BuildConfig();
    }

    public final String BuildConfig() {
        return message;
    }

    @Override
    public final String toString() {
        // NETWORK_ERROR, for example, gives {"code":-3,"message":"NETWORK_ERROR"}.
        return "{\"code\":" + code + ",\"message\":\"" + message + "\"}";
    }
}
