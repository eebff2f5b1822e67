/*
 * Builds a static table that maps integer codes to two-element string arrays, filled once when the
 * class is initialized. values() first sets the two long keys, and then each entry's first string
 * is produced by decodeXor or decodeBlock from a key computed out of platform calls and constants.
 * Both decoders keep their loop state in static fields of other classes and lock on a shared
 * object from that class, so concurrent decoding is serialized. The initializer ends with a parity
 * check on a counter that can abort class loading.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.OneTimeWorkRequest;
import com.velvetec.internal.setInitialDelay;

public final class ErrorMessages {
    /**
     * Never assigned in this class, so it keeps its default of zero when the static initializer
     * reads it.
     */
    private static int checkCounter;
    public static long getCode;
    public static long values;
    /**
     * Each value is a pair: a decoded message first, then the same shared second string for every
     * code.
     */
    public static SparseArray<String[]> DEFAULT_ERROR_MESSAGES;
    private static int checkState;

    /**
     * Must run before any decode call, because decodeXor mixes getCode and decodeBlock mixes
     * values into every character.
     */
    public static void values() {
        getCode = -6506739397125624787L;
        values = -4922746066059100662L;
    }

    static {
        checkState = 1;
        // Sets the keys before the first decode below, which depends on them.
        values();
        String str = decodeXor("", (ViewConfiguration.getScrollBarSize() >> 8) + 21031).intern();
        // Codes are appended in ascending order, which lets SparseArray append to the end without
        // searching for a position.
        DEFAULT_ERROR_MESSAGES = new SparseArray<>();

        // Only the first element differs per code, while every entry shares the interned str as
        // its second element.
        DEFAULT_ERROR_MESSAGES.append(600, new String[]{decodeXor("", android.os.Process.getGidForName("") + 35934).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(602, new String[]{decodeXor("", Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 26098).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(603, new String[]{decodeBlock("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(604, new String[]{decodeBlock("", 1 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(605, new String[]{decodeBlock("", ViewConfiguration.getTapTimeout() >> 16).intern(), str});

        DEFAULT_ERROR_MESSAGES.append(606, new String[]{decodeBlock("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(607, new String[]{decodeBlock("", -1 - android.os.Process.getGidForName("")).intern(), str});
        float maxVolume = AudioTrack.getMaxVolume();
        DEFAULT_ERROR_MESSAGES.append(608, new String[]{decodeBlock("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(609, new String[]{decodeXor("", TextUtils.getTrimmedLength("") + 22247).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(610, new String[]{decodeXor("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 35401).intern(), str});

        DEFAULT_ERROR_MESSAGES.append(611, new String[]{decodeXor("", 50377 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), str});
        float length = PointF.length(0.0F, 0.0F);
        DEFAULT_ERROR_MESSAGES.append(614, new String[]{decodeXor("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 8861).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(615, new String[]{decodeXor("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15359).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(616, new String[]{decodeBlock("", Color.argb(0, 0, 0, 0)).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(617, new String[]{decodeBlock("", ViewConfiguration.getFadingEdgeLength() >> 16).intern(), str});

        DEFAULT_ERROR_MESSAGES.append(618, new String[]{decodeBlock("", Color.red(0)).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(630, new String[]{decodeBlock("", KeyEvent.keyCodeFromString("")).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(631, new String[]{decodeBlock("", View.getDefaultSize(0, 0)).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(632, new String[]{decodeBlock("", MotionEvent.axisFromString("") + 1).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(633, new String[]{decodeBlock("", Color.blue(0)).intern(), str});

        DEFAULT_ERROR_MESSAGES.append(635, new String[]{decodeXor("", 12251 - Drawable.resolveOpacity(0, 0)).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(637, new String[]{decodeXor("", 29629 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(638, new String[]{decodeBlock("", TextUtils.indexOf("", "", 0)).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(639, new String[]{decodeBlock("", View.resolveSizeAndState(0, 0, 0)).intern(), str});
        float scrollFriction = ViewConfiguration.getScrollFriction();
        DEFAULT_ERROR_MESSAGES.append(640, new String[]{decodeXor("", 31908 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), str});

        DEFAULT_ERROR_MESSAGES.append(643, new String[]{decodeXor("", 30450 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(644, new String[]{decodeBlock("", 1 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(645, new String[]{decodeBlock("", KeyEvent.getMaxKeyCode() >> 16).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(646, new String[]{decodeXor("", 38299 - ExpandableListView.getPackedPositionGroup(0L)).intern(), str});
        DEFAULT_ERROR_MESSAGES.append(650, new String[]{decodeXor("", 37643 - KeyEvent.normalizeMetaState(0)).intern(), str});

        DEFAULT_ERROR_MESSAGES.append(651, new String[]{decodeXor("", Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 2616).intern(), str});

        // Integrity counter; fails class initialization when the counter is even
        int counter = checkCounter + 35;
        // With checkCounter at zero, counter is 35, so checkState becomes 35 % 128 = 35, and since
        // 35 is odd no exception is thrown.
        checkState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    // Block decoder: the first four chars of the decoded buffer seed the rest
    private static String decodeBlock(String str, int key) {
        // A null input reaches the helper as a null array, whose handling depends on that helper.
        char[] chars = str != null ? str.toCharArray() : null;
        // The loop index and offset live in shared static fields of OneTimeWorkRequest, so this
        // lock keeps parallel decodes from overwriting each other's position.
        synchronized (OneTimeWorkRequest.values) {
            char[] buffer = OneTimeWorkRequest.CancelReason(values, chars, key);
            // Starts at 4 because the first four chars act as the seed and are never rewritten.
            OneTimeWorkRequest.getCode = 4;
            while (true) {
                int index = OneTimeWorkRequest.getCode;
                if (index >= buffer.length) {
                    break;
                }

                OneTimeWorkRequest.CancelReason = index - 4;
                // Example at index 5: the char is XORed with buffer[1] and with 1 * values, and
                // the cast keeps only the low 16 bits of that long product.
                buffer[index] = (char) (buffer[index] ^ buffer[index % 4] ^ OneTimeWorkRequest.CancelReason * values);
                OneTimeWorkRequest.getCode++;
            }
            // Drops the four seed chars, so the result is four chars shorter than the buffer.
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    // Position-keyed XOR decoder
    private static String decodeXor(String str, int key) {
        // A null str leaves chars null, and chars.length below then throws NullPointerException.
        char[] chars = str != null ? str.toCharArray() : null;
        // The key and loop counter are kept in static fields of setInitialDelay, so the lock stops
        // two threads from mixing keys.
        synchronized (setInitialDelay.BuildConfig) {
            setInitialDelay.getCode = key;
            char[] result = new char[chars.length];

            setInitialDelay.values = 0;
            while (true) {
                int index = setInitialDelay.values;
                if (index >= chars.length) {
                    break;
                }

                // Each char is XORed with key times its position and with getCode. At index 0 the
                // key term is zero, so only getCode's low 16 bits apply.
                result[index] = (char) (chars[index] ^ setInitialDelay.getCode * index ^ getCode);
                setInitialDelay.values++;
            }

            return new String(result);
        }
    }
}
