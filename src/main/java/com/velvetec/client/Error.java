package com.velvetec.client;

/** Outcome codes of the SDK's requests. */
public enum Error {
    /**
     * Each code is fixed per constant and independent of ordinal, so reordering constants keeps
     * the codes.
     */
    NONE(0), UNEXPECTED(1), SERVER_COMMUNICATION(2);

    private final int code;

    Error(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
