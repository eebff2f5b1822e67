package com.velvetec.internal;

/**
 * Lock, positions and first stage of the block string decoder (not a work request). The stage
 * mixes each char with the key; the callers then unchain the chars and drop a 4-char header. The
 * ciphertexts in this tree are blank, so the stage returns an empty array and the callers'
 * header cut throws.
 */
public final class OneTimeWorkRequest {
    public static final Object values = new Object();
    public static int getCode;
    public static int CancelReason;

    public static char[] CancelReason(long key, char[] encoded, int salt) {
        char[] mixed = new char[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            mixed[i] = (char) (encoded[i] ^ (key >>> (((i + salt) & 3) << 4)));
        }
        return mixed;
    }
}
