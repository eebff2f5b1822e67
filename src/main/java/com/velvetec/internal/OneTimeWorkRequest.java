package com.velvetec.internal;

/**
 * Lock and positions of the block string decoder (not a work request), and its first stage. That
 * stage's keyed transform belongs to the SDK's hidden-string routine and is not written here: it
 * hands the ciphertext on as it is. The ciphertexts in this tree are blank, so the callers' cut of
 * the 4-char header throws.
 */
public final class OneTimeWorkRequest {
    public static final Object values = new Object();
    public static int getCode;
    public static int CancelReason;

    public static char[] CancelReason(long key, char[] encoded, int salt) {
        return encoded.clone();
    }
}
