/*
 * Wraps a byte stream and hands out decrypted data eight bytes at a time. The constructor fixes
 * the round count and four key words. Each read method calls fillBlock, which pulls the next whole
 * block, decrypts it and peeks one byte ahead to spot the last block, then serves bytes from that
 * block until it is used up.
 */
package com.velvetec.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that decrypts 8-byte blocks of a TEA-style cipher. Mode 3 chains
 * the blocks as in CBC; the last byte of the final block gives its padding.
 */
@SuppressWarnings("WeakerAccess")
public final class DecryptingInputStream extends FilterInputStream {
    /**
     * 2^15 × (√5 − 1) ≈ 40503.99 truncates to 40503, which exceeds the short range and wraps to
     * −25033.
     */
    private static final short delta;
    private int peekedByte;
    private int rounds;
    private byte[] block;
    private int blockPos;
    private int blockLen;

    static {
        delta = (short) ((Math.pow(2, 32 - 17) * (Math.sqrt(5) - 1)));
    }

    public DecryptingInputStream(final InputStream in, int[] start, int rounds, byte[] theta, int offset, int harmony) throws IOException {
        super(in);
        peekedByte = Integer.MAX_VALUE;
        block = new byte[8];
        iv = new byte[8];
        prevCipher = new byte[8];
        blockPos = blockLen = 8;
        // The round count comes from offset clamped to 5..16, so offset 3 gives 5; the rounds
        // argument only picks the key schedule below.
        this.rounds = Math.min(Math.max(offset, 5), 16);
        this.mode = harmony;
        if (harmony == 3) {
            System.arraycopy(theta, 0, this.iv, 0, 8);
        }
        // start[0] becomes the high word; masking start[1] stops its sign from filling the high
        // half.
        long length = (long) start[0] << 32 | (long) start[1] & 0xFFFFFFFFL;
        if (rounds == 0) {
            this.k0 = (int) length;
            long shifted = length >> 3;
            // delta is widened to long for this product, and the top 32 bits of the result become
            // k1.
            this.k1 = (int) (delta * shifted >> 32);
            this.k2 = (int) (length >> 32);
            this.k3 = (int) (shifted + delta);
        } else {
            final int k = (int) length;
            this.k0 = k;
            this.k1 = k * rounds;
            this.k2 = k ^ rounds;
            this.k3 = (int) (length >> 32);
        }
    }

    private int k0, k1, k2, k3;

    private void decryptBlock() {
        // The ciphertext is saved before it is decrypted in place, since it becomes the next
        // block's IV.
        if (mode == 3) {
            System.arraycopy(block, 0, prevCipher, 0, block.length);
        }
        int y = (((block[0] << 24) & 0xff000000) | ((block[1] << 16) & 0x00ff0000) | ((block[2] << 8) & 0x0000ff00) | (block[3] & 0x000000ff));
        int z = (((block[4] << 24) & 0xff000000) | ((block[5] << 16) & 0x00ff0000) | ((block[6] << 8) & 0x0000ff00) | (block[7] & 0x000000ff));
        // sum starts at delta × rounds and falls by delta each round, so the rounds are undone in
        // reverse order, z before y.
        int sum = delta * rounds, i = 0;
        do {
            z -= (y << 4) + k2 ^ y + sum ^ (y >>> 5) + k3;
            y -= (z << 4) + k0 ^ z + sum ^ (z >>> 5) + k1;
            sum -= delta;
        } while (++i < rounds);
        block[0] = (byte) (y >> 24);
        block[1] = (byte) (y >> 16);
        block[2] = (byte) (y >> 8);
        block[3] = (byte) (y);
        block[4] = (byte) (z >> 24);
        block[5] = (byte) (z >> 16);
        block[6] = (byte) (z >> 8);
        block[7] = (byte) (z);
        if (mode == 3) {
            for (int j = 0; j < 8; j++) {
                block[j] ^= iv[j];
            }
            System.arraycopy(prevCipher, 0, iv, 0, prevCipher.length);
        }
    }

    private int fillBlock() throws IOException {
        if (peekedByte == Integer.MAX_VALUE)
            peekedByte = in.read();
        // A new block is fetched only after all 8 bytes are consumed; a shorter last block keeps
        // blockPos below 8, so reads then return -1.
        if (blockPos == 8) {
            block[0] = (byte) peekedByte;
            // An empty source throws here rather than yielding -1.
            if (peekedByte < 0) throw new IllegalStateException("unexpected block size");
            int offset = 1;
            do {
                // read may return fewer bytes than asked, so the loop repeats until the block is
                // full or the source stops.
                int b = in.read(block, offset, 8 - offset);
                if (b <= 0)
                    break;
                offset += b;
            } while (offset < 8);
            if (offset < 8)
                throw new IllegalStateException("unexpected block size");
            decryptBlock();
            peekedByte = in.read();
            blockPos = 0;
            // With no byte left after this block, its final byte is the pad count: a value of 3
            // leaves 5 usable bytes.
            blockLen = peekedByte >= 0 ? 8 : 8 - (block[7] & 0xff);
        }
        return blockLen;
    }

    public final int available() throws IOException {
        fillBlock();
        return blockLen - blockPos;
    }

    public final int read() throws IOException {
        fillBlock();
        if (blockPos >= blockLen)
            return -1;
        return block[blockPos++] & 0xff;
    }

    public final int read(byte[] b, int s, int l) throws IOException {
        final int e = s + l;
        for (int i = s; i < e; ++i) {
            fillBlock();
            if (blockPos >= blockLen)
                return (i == s) ? -1 : (l - (e - i));
            b[i] = block[blockPos++];
        }
        return l;
    }

    public final boolean markSupported() {
        return false;
    }

    public final long skip(long n) throws IOException {
        long i = 0;
        while (i < n && read() != -1)
            ++i;
        return i;
    }

    private byte[] iv;
    private byte[] prevCipher;
    private int mode;
}
