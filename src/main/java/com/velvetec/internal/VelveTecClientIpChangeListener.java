/*
 * Handles a change of the client IP address on a worker thread that holds the Context weakly. Each
 * run first makes a reflective call with the Context. It then reports a message built from decoded
 * text, the IP and the shared first-change flag. While that flag is still false, it may fetch a
 * value for the IP and pass it on with a decoded name. Every run body is serialised on one static
 * lock, and the flag is set only after a pass that completes without an exception. Any Exception
 * is logged through a decoded format string.
 */
package com.velvetec.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

/**
 * The static flag is shared by every handler thread; run reads and writes it only while holding
 * the static lock.
 */
public final class VelveTecClientIpChangeListener {
    /**
     * Set once the first IP change has been handled.
     */
    public static boolean values;

    /**
     * Handles a client IP change on a background thread.
     */
    public static final class getCode extends Thread {
        /**
         * XOR key that decode combines with each character's index; set by getCode() during class
         * initialisation.
         */
        private static long key;
        private static int seed;
        /**
         * Table that decode reads from; the offset plus the length of every decode call must stay
         * inside it, or indexing throws ArrayIndexOutOfBoundsException.
         */
        private static char[] encoded;
        /**
         * Static, so the run bodies of all handler instances are serialised, not just repeated
         * runs of one instance.
         */
        private static final Object lock;
        private static int state;
        /**
         * Held weakly so a queued handler does not keep the Context alive; run checks it for null
         * before doing anything.
         */
        private final WeakReference<Context> contextRef;
        private final String ipValue;

        static {
            // getCode() must run before any decode so that encoded and key are set.
            state = 1;
            getCode();
            lock = new Object();
            // seed defaults to 0 here, so state becomes 21 % 128 = 21.
            int next = seed + 21;
            state = next % 128;
            int parity = next % 2;
        }

        public getCode(Context ctx, String ip) {
            this.contextRef = new WeakReference<>(ctx);
            this.ipValue = ip;
        }

        /**
         * Decodes a string from the encoded table and stores it in out[0].
         */
        private static void decode(char mask, int offset, int length, Object[] out) {
            String result;
            // Locks a shared object because the loop counter lives in the shared static
            // cancelWorkContinuation.values; without the lock, two concurrent decodes would
            // overwrite each other's index.
            synchronized (cancelWorkContinuation.BuildConfig) {
                char[] chars = new char[length];
                cancelWorkContinuation.values = 0;
                while (true) {
                    int index = cancelWorkContinuation.values;
                    if (index >= length) {
                        break;
                    }
                    // index * key is computed as a long, so the XOR runs in 64 bits, and the char
                    // cast keeps only the low 16 bits. At index 0 the key term is 0, so the first
                    // character is just encoded[offset] ^ mask.
                    chars[index] = (char) (int) (encoded[offset + index] ^ index * key ^ mask);
                    index++;
                    cancelWorkContinuation.values = index;
                }
                result = new String(chars);
            }
            // The result is returned through out[0]; callers pass a fresh one-element array and
            // read element 0 back.
            out[0] = result;
        }

        @Override
        public final void run() {
            try {
                synchronized (lock) {
                    try {
                        // If the Context has been collected, the run does nothing and the flag
                        // keeps its value.
                        final Context ctx = this.contextRef.get();
                        if (ctx != null) {
                            try {
                                Object[] args = {ctx};
                                int length = 42 - TextUtils.indexOf("", "");
                                int offset = 9597 - ImageFormat.getBitsPerPixel(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                ((Class) com.velvetec.client.getCode.CancelReason(length, offset,
                                        (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                        + 44260))).getMethod("CancelReason", Context.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            StringBuilder brokers = new StringBuilder();
                            char prefixMask = (char) (27176 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int prefixOffset = -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            int prefixLength = 28 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            Object[] prefix = new Object[1];
                            decode(prefixMask, prefixOffset, prefixLength, prefix);
                            // The message is the decoded prefix, the IP and the decoded suffix,
                            // followed by the current flag, so it records whether a first change
                            // was already handled.
                            StringBuilder withIp = brokers.append(((String) prefix[0]).intern()).append(this.ipValue);
                            char suffixMask = (char) (25920 - View.MeasureSpec.getSize(0));
                            int suffixOffset = android.os.Process.getGidForName("") + 29;
                            float complexFloat = TypedValue.complexToFloat(0);
                            int suffixLength = 24 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
                            Object[] suffix = new Object[1];
                            decode(suffixMask, suffixOffset, suffixLength, suffix);
                            String message = withIp.append(((String) suffix[0]).intern())
                                    .append(VelveTecClientIpChangeListener.values).toString();
                            try {
                                Object[] args = {message};
                                ((Class) com.velvetec.client.getCode.CancelReason(Color.red(0) + 41,
                                        TextUtils.getOffsetAfter("", 0) + 10024,
                                        (char) (TextUtils.indexOf("", "") + 12278))).getMethod("values", String.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Taken only until one pass completes and sets the flag below.
                            if (!VelveTecClientIpChangeListener.values) {
                                boolean remove;
                                try {
                                    Object[] args = {ctx};
                                    remove = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason(42
                                            - Color.red(0), 9597 - TextUtils.lastIndexOf("", '0'),
                                            (char) (44260 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                                            .getMethod("remove", Context.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // A null result from remove would throw a NullPointerException on
                                // unboxing, which is handled by the catch below.
                                if (remove) {
                                    String ip = this.ipValue;
                                    Object strb;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = ip;
                                        args[0] = ctx;
                                        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 62;
                                        int offset = 11027 - TextUtils.indexOf("", "");
                                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        strb = ((Class) com.velvetec.client.getCode.CancelReason(length, offset,
                                                (char) (30575 - (actionKeyTimeout < 0L ? -1
                                                : actionKeyTimeout == 0L ? 0 : 1))))
                                                .getMethod("BuildConfig", Context.class, String.class).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // Read again from the weak reference, so it may be null by
                                    // now; it is passed to valueOf unchanged.
                                    Context currentCtx = this.contextRef.get();
                                    char nameMask = (char) (TextUtils.getOffsetAfter("", 0) + 31953);
                                    int nameOffset = 52 - (ViewConfiguration.getTapTimeout() >> 16);
                                    int nameLength = 12 - Color.blue(0);
                                    Object[] name = new Object[1];
                                    decode(nameMask, nameOffset, nameLength, name);
                                    String decodedName = ((String) name[0]).intern();
                                    // A non-String result from BuildConfig throws a
                                    // ClassCastException here, which the catch below handles.
                                    Object[] values = new String[]{(String) strb};
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = values;
                                        args[1] = decodedName;
                                        args[0] = currentCtx;
                                        ((Class) com.velvetec.client.getCode.CancelReason(TextUtils.getOffsetAfter("",
                                                0) + 54, TextUtils.indexOf("", '0', 0, 0) + 9820,
                                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 5591)))
                                                .getMethod("valueOf", Context.class, String.class, String[].class)
                                                .invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                            }
                            // Reached only when the Context was present and nothing threw, so a
                            // failed pass leaves the flag false and the next run retries the
                            // first-change branch.
                            VelveTecClientIpChangeListener.values = true;
                        }
                    } catch (Exception exception) {
                        // Exceptions are logged with their message as the detail argument. Errors,
                        // and any exception thrown by the logging call itself, escape to
                        // sneakyThrow and end the thread.
                        char formatMask = (char) (AndroidCharacter.getMirror('0') - 48);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int formatOffset = 65 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int formatLength = (ViewConfiguration.getEdgeSlop() >> 16) + 60;
                        Object[] format = new Object[1];
                        decode(formatMask, formatOffset, formatLength, format);
                        String decodedFormat = ((String) format[0]).intern();
                        Object[] details = {exception.getMessage()};
                        try {
                            Object[] args = new Object[3];
                            args[2] = details;
                            args[1] = decodedFormat;
                            args[0] = exception;
                            ((Class) com.velvetec.client.getCode.CancelReason(41
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16), 10024 - Color.red(0),
                                    (char) (12278 - Drawable.resolveOpacity(0, 0))))
                                    .getMethod("values", Throwable.class, String.class, Object[].class)
                                    .invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                }
            } catch (Throwable th) {
                // Rethrows unchanged, including checked throwables, even though run declares none.
                throw sneakyThrow(th);
            }
        }

        /**
         * Replaces the table and the key. Since it is public, calling it again changes what every
         * later decode reads.
         */
        public static void getCode() {
            encoded = new char[]{};
            key = 167795544364069337L;
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The erased cast performs no check, so the throwable leaves as is; callers write
            // throw sneakyThrow(th) so the compiler sees a throw.
            throw (T) thrown;
        }
    }
}
