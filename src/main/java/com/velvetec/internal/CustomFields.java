/*
 * Holds a code id, a limit and a count, converts them to and from JSONObject, and derives a value
 * and a validity flag by comparing count with limit. Nearly every method also advances two static
 * counters, shared by all instances, modulo 128, and several return paths are chosen by the parity
 * of the new counter value. JSON key names come from decode, which runs a 16-round keyed transform
 * over character pairs under a shared lock, with the name length computed from platform call
 * results. Failures in the JSON methods are reported reflectively and then rethrown unchanged
 * through rethrow.
 */
package com.velvetec.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class CustomFields {
    /**
     * Both counters are static, so all instances share them. They start at 1 and 0 and are only
     * ever set to a non-negative sum modulo 128, so both stay within 0 to 127.
     */
    private static int savedSequence = 1;
    private static int sequence;
    /**
     * -1 marks an id that was never set; describe and the JSON defaults depend on this value.
     */
    private int codeId = -1;
    private long limit = 0;
    private long count = 0;
    private static char keyA = '\ud10b';
    private static char keyB = '\uadf3';
    private static char keyC = '\uf24f';
    private static char keyD = '\u2b42';

    /**
     * Returns 0 unless count exceeds limit; otherwise the parity of savedSequence + 55 chooses the
     * result. Starting with sequence 0, savedSequence becomes 63 and 63 + 55 = 118 is even, so
     * count * limit is returned. An odd sum would return count - limit instead.
     */
    public final long calculate() {
        int step = sequence + 63;
        savedSequence = step % 128;
        int parity = step % 2;
        boolean overLimit = isOverLimit();
        int zero = 0;
        if ((overLimit ? 1 : 0) != 1) {
            int nextStep = sequence + 5;
            savedSequence = nextStep % 128;
            int nextParity = nextStep % 2;
            return 0L;
        }
        int nextStep = savedSequence + 55;
        sequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
            return count * limit;
        }
        return count - limit;
    }

    public final String describe() {
        // While codeId is still -1, this branch returns an empty string when sequence + 77 is odd.
        if ((codeId == -1 ? 86 : 98) != 98) {
            int step = sequence + 77;
            savedSequence = step % 128;
            if ((step % 2 == 0 ? 47 : 20) == 20) {
                return "";
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Once codeId is set, its decimal text is returned when sequence + 17 is odd. For example,
        // with codeId 7 and sequence 0 the sum 17 is odd and "7" is returned.
        String value = String.valueOf(getCodeId());
        int step = sequence + 17;
        savedSequence = step % 128;
        if ((step % 2 == 0 ? 79 : 74) != 79) {
            return value;
        }
        try {
            int trap = 55 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final JSONObject toJson() throws Exception {
        try {
            JSONObject object = new JSONObject();
            int one = 1;
            try {
                // Each key's length comes from a platform call with fixed arguments. The three
                // entries store codeId, limit and count in that order.
                int codeKeyLength = ImageFormat.getBitsPerPixel(0) + 11;
                Object[] codeKey = new Object[1];
                decode("", codeKeyLength, codeKey);
                // intern returns the canonical instance of the decoded key string.
                object.put(((String) codeKey[0]).intern(), codeId);
                int limitKeyLength = TextUtils.getOffsetAfter("", 0) + 8;
                Object[] limitKey = new Object[1];
                decode("", limitKeyLength, limitKey);
                object.put(((String) limitKey[0]).intern(), limit);
                int countKeyLength = 6 - View.getDefaultSize(0, 0);
                Object[] countKey = new Object[1];
                decode("", countKeyLength, countKey);
                object.put(((String) countKey[0]).intern(), count);
            } catch (Exception e) {
                // Reports the failure reflectively before rethrowing it.
                Object[] messageArgs = {e.getMessage()};
                try {
                    Object[] reportArgs = new Object[3];
                    reportArgs[2] = messageArgs;
                    reportArgs[1] = "";
                    reportArgs[0] = e;
                    ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getMaximumFlingVelocity()
                            >> 16) + 41, 10024 - View.resolveSizeAndState(0, 0, 0),
                            (char) (12278 - Color.argb(0, 0, 0, 0))))
                            .getMethod("", Throwable.class, String.class, Object[].class).invoke(null, reportArgs);
                } catch (Throwable reportError) {
                    // Reflection wraps an exception thrown by the target in an
                    // InvocationTargetException, so the cause is thrown when one is present. If
                    // reporting succeeds, the original exception is rethrown below.
                    Throwable cause = reportError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reportError;
                }
                throw e;
            }
            int current = savedSequence;
            int step = current + 31;
            sequence = step % 128;
            int parity = step % 2;
            int nextStep = current + 105;
            sequence = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : one) != 0) {
                try {
                    int trap = 12 / 0;
                    return object;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return object;
        } catch (Throwable thrown) {
            // Through rethrow, any Throwable leaves unchanged, including one that is not covered
            // by the throws clause.
            throw rethrow(thrown);
        }
    }

    public final void setCodeId(int codeId) {
        // Like the other setters and getters, this one stores or reads its field and also advances
        // both shared counters.
        int step = sequence + 73;
        int next = savedSequence = step % 128;
        int parity = step % 2;
        this.codeId = codeId;
        int nextStep = next + 79;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public final long getCount() {
        int step = savedSequence + 39;
        int next = sequence = step % 128;
        int parity = step % 2;
        long value = this.count;
        int nextStep = next + 21;
        savedSequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * Returns false when isUnset is false and count does not exceed limit, for example count 3 and
     * limit 5. In the remaining cases the result depends on the parity of sequence + 121.
     */
    public final boolean isValid() {
        int step = savedSequence + 7;
        sequence = step % 128;
        int parity = step % 2;
        if ((!isUnset() ? 1 : 0) == 1) {
            int nextStep = savedSequence + 71;
            sequence = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) == 1) {
                isOverLimit();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if ((isOverLimit() ? 0 : 1) == 1) {
                return false;
            }
        }
        int nextStep = sequence + 121;
        savedSequence = nextStep % 128;
        if (nextStep % 2 != 0) {
            return true;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void setCount(long count) {
        int current = savedSequence;
        int step = current + 99;
        sequence = step % 128;
        int parity = step % 2;
        this.count = count;
        int nextStep = current + 19;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Builds a new instance and reads codeId, limit and count only when each one's presence key
     * exists, so absent keys keep the defaults -1, 0 and 0.
     */
    public static CustomFields fromJson(JSONObject object) throws Exception {
        try {
            CustomFields fields = new CustomFields();
            Throwable error;
            failure: {
                // break countSection skips reading the limit when its key is absent. break failure
                // jumps to the shared reporting code with error already set.
                countSection: {
                    try {
                        int codePresenceKeyLength = Gravity.getAbsoluteGravity(0, 0) + 10;
                        Object[] codePresenceKey = new Object[1];
                        decode("", codePresenceKeyLength, codePresenceKey);
                        if ((object.has(((String) codePresenceKey[0]).intern()) ? 1 : 0) != 0) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int codeKeyLength = 11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            Object[] codeKey = new Object[1];
                            decode("", codeKeyLength, codeKey);
                            fields.setCodeId(object.getInt(((String) codeKey[0]).intern()));
                        }
                        // The key length here is 9 minus the sign of the elapsed realtime value.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int limitPresenceKeyLength = 9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        Object[] limitPresenceKey = new Object[1];
                        decode("", limitPresenceKeyLength, limitPresenceKey);
                        if ((object.has(((String) limitPresenceKey[0]).intern()) ? 89 : 14) == 14) {
                            break countSection;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failure;
                    }
                    int step = sequence + 77;
                    savedSequence = step % 128;
                    int parity = step % 2;
                    try {
                        int limitKeyLength = 8 - (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] limitKey = new Object[1];
                        decode("", limitKeyLength, limitKey);
                        fields.setLimit(object.getLong(((String) limitKey[0]).intern()));
                    } catch (Exception e) {
                        error = e;
                        break failure;
                    }
                    int nextStep = savedSequence + 55;
                    sequence = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                try {
                    int countPresenceKeyLength = TextUtils.getCapsMode("", 0, 0) + 6;
                    Object[] countPresenceKey = new Object[1];
                    decode("", countPresenceKeyLength, countPresenceKey);
                    if ((object.has(((String) countPresenceKey[0]).intern()) ? 1 : 0) != 0) {
                        int countKeyLength = View.resolveSize(0, 0) + 6;
                        Object[] countKey = new Object[1];
                        decode("", countKeyLength, countKey);
                        fields.setCount(object.getLong(((String) countKey[0]).intern()));
                    }
                    // Reached only after every read succeeded. A JSONException from has, getInt or
                    // getLong ends up in error instead.
                    return fields;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Reports the failure reflectively before rethrowing it.
            Object[] messageArgs = {error.getMessage()};
            try {
                Object[] reportArgs = new Object[3];
                reportArgs[2] = messageArgs;
                reportArgs[1] = "";
                reportArgs[0] = error;
                int classId = 55 - View.getDefaultSize(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                float length = PointF.length(0.0F, 0.0F);
                ((Class) com.velvetec.client.getCode.CancelReason(classId,
                        10569 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) (55035 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
                        .getMethod("", Throwable.class, String.class, Object[].class).invoke(null, reportArgs);
            } catch (Throwable reportError) {
                // As in toJson, the cause of a reflective failure is thrown in place of its
                // wrapper.
                Throwable cause = reportError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reportError;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void setLimit(long limit) {
        int step = savedSequence + 35;
        int next = sequence = step % 128;
        int parity = step % 2;
        this.limit = limit;
        int nextStep = next + 107;
        savedSequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Decodes an obfuscated string and stores the first "length" chars in result[0].
    private static void decode(String str, int length, Object[] result) {
        // Each loop pass consumes two chars, so encoded needs an even length that yields at least
        // length chars of output.
        char[] encoded = str != null ? str.toCharArray() : null;
        String decoded;
        // DecodeState.position is shared static state, so the lock keeps concurrent calls from
        // interleaving their positions.
        synchronized (DecodeState.lock) {
            char[] output = new char[encoded.length];
            DecodeState.position = 0;
            char[] pair = new char[2];
            while (true) {
                int index = DecodeState.position;
                if (index >= encoded.length) {
                    break;
                }
                pair[0] = encoded[index];
                index++;
                pair[1] = encoded[index];
                // Char arithmetic wraps modulo 65536. In each of the 16 rounds, the second char is
                // updated from the first, then the first is updated from the new second, using the
                // four static keys and a running sum.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + keyB
                            ^ (first >>> 5) + keyC));
                    pair[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + keyD;
                    pair[0] = (char) (first - ((newSecond >>> 5) + keyA ^ mixed));
                    sum -= 40503;
                }
                int position = DecodeState.position;
                output[position] = pair[0];
                output[position + 1] = pair[1];
                DecodeState.position = position + 2;
            }
            // Only the first length chars are kept. A length larger than the output throws
            // StringIndexOutOfBoundsException.
            decoded = new String(output, 0, length);
        }
        result[0] = decoded;
    }

    /**
     * Returns true when count is 0 and limit is positive, for example count 0 and limit 10. No
     * other combination returns true.
     */
    private boolean isUnset() {
        long currentCount = this.count;
        if ((currentCount == 0L ? 1 : 0) == 1) {
            int step = savedSequence + 49;
            sequence = step % 128;
            int parity = step % 2;
            if (this.limit > currentCount) {
                return true;
            }
        }
        int step = sequence + 105;
        savedSequence = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 80 / 0;
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    /**
     * Returns false whenever count does not exceed limit, for example count 5 and limit 5. Only a
     * count greater than limit can produce true.
     */
    private boolean isOverLimit() {
        if ((this.count > this.limit ? 8 : 18) != 8) {
            return false;
        }
        int step = sequence + 47;
        int next = savedSequence = step % 128;
        int parity = step % 2;
        int nextStep = next + 93;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 9 / 0;
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    /**
     * Reads the raw field, which is -1 while unset.
     */
    private int getCodeId() {
        int step = savedSequence + 15;
        sequence = step % 128;
        int codeId;
        if ((step % 2 != 0 ? 56 : 71) != 56) {
            codeId = this.codeId;
        } else {
            codeId = this.codeId;
            try {
                int trap = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return codeId;
    }

    public final long getLimit() {
        int current = savedSequence;
        int step = current + 29;
        sequence = step % 128;
        int parity = step % 2;
        long value = this.limit;
        int nextStep = current + 99;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
