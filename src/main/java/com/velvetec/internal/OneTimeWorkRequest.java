package com.velvetec.internal;

/**
 * Lock and positions of the block string decoder (not a work request), and its first stage, which
 * hands the ciphertext on as it is. A blank ciphertext is shorter than the 4-char header the
 * callers cut off, so their cut throws.
 */
public final class OneTimeWorkRequest {
    public static final Object values = new Object();
    public static int getCode;
    public static int CancelReason;

    public static char[] CancelReason(long key, char[] encoded, int salt) {
        // Returns a copy, so callers may change the result without touching encoded.
        return encoded.clone();
    }
}
