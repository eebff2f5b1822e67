/*
 * Runs a keyed Feistel transform on one 64-bit block held as two ints and writes the swapped
 * result halves into output. Decryption reuses the same loop by reversing the key array in place
 * for the call and reversing it back before the output is written.
 */
package com.velvetec.internal;

public final class CombineContinuationsWorker {

    // Feistel rounds over two 32-bit halves; the keys are reversed while decrypting.
    public static void combine(int firstQueue, int secondQueue, boolean isEncrypt, int iterCount, int[] keys, int[][] sbox, int[] output) {
        int currentSecond = secondQueue;
        if (!isEncrypt) {
            reverse(keys);
        }
        for (int x = 0; x < iterCount; x++) {
            // keys needs at least iterCount + 2 entries: the rounds use keys[0] to
            // keys[iterCount-1] and the last two whiten the result. With 16 rounds and 18 keys,
            // decryption runs its rounds with original keys 17 down to 2 and whitens with keys 1
            // and 0.
            int temp = firstQueue ^ keys[x];
            // The four bytes of temp index four S-box rows, so each row needs 256 entries.
            firstQueue = currentSecond ^ ((((sbox[0][temp >>> 24] + sbox[1][(temp >>> 16) & 255]) ^ sbox[2][(temp >>> 8) & 255]) + sbox[3][temp & 255]));
            currentSecond = temp;
        }
        int r0 = firstQueue ^ keys[keys.length - 2];
        int r1 = currentSecond ^ keys[keys.length - 1];
        if (!isEncrypt) {
            reverse(keys);
        }
        output[0] = r1;
        output[1] = r0;
    }

    /**
     * Swaps elements from both ends toward the middle in place. An odd-length array keeps its
     * middle element where it is.
     */
    private static void reverse(int[] identifier) {
        for (int x = 0; x < identifier.length / 2; x++) {
            int temp = identifier[x];
            identifier[x] = identifier[identifier.length - x - 1];
            identifier[identifier.length - x - 1] = temp;
        }
    }
}
