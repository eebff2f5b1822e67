package com.velvetec.internal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public abstract class CollectOtherDataWorker {
    private static int phaseA;
    private static int phaseB = 1;
    private static char[] encodedChars = {};
    private static long decodeKey = -8646853544267553221L;
    protected com.velvetec.client.Error error = com.velvetec.client.Error.NONE;
    protected URL url;
    protected int timeout = 60000;
    protected int pendingCount = 0;
    private Handler handler;
    private String urlString;

    /**
     * Decoded string identifying this worker in reports.
     */
    public String BuildConfig() {
        int i = phaseA + 111;
        phaseB = i % 128;
        int branch = i % 2 == 0 ? 49 : 68;
        int zero = 0;
        Object decoded;
        if (branch != 68) {
            char key = (char) (51249 - (ViewConfiguration.getWindowTouchSlop() - 111));
            int offset = 79 % TextUtils.getTrimmedLength("");
            int length = 58 / KeyEvent.getDeadChar(1, 0);
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            decoded = result[0];
        } else {
            char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 51249);
            int offset = 81 - TextUtils.getTrimmedLength("");
            int length = KeyEvent.getDeadChar(0, 0) + 14;
            Object[] result = new Object[1];
            decode(key, offset, length, result);
            decoded = result[0];
        }
        String str = ((String) decoded).intern();
        int i3 = phaseA + 53;
        phaseB = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : zero) != 1) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Sends the result and code to the registered handler.
     */
    public final void valueOf(String result, int code) {
        try {
            int i = phaseB + 39;
            int i1 = i % 128;
            phaseA = i1;
            int i2 = i % 2;
            if ((handler != null ? 1 : 0) != 1) {
                // Without a handler the result cannot be delivered
                char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 14848);
                int offset = 95 - (ViewConfiguration.getEdgeSlop() >> 16);
                int length = 58 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] decoded = new Object[1];
                decode(key, offset, length, decoded);
                String reportMessage = ((String) decoded[0]).intern();
                Object[] reportArgs = {BuildConfig()};
                try {
                    Object[] logArgs = new Object[2];
                    logArgs[1] = reportArgs;
                    logArgs[0] = reportMessage;
                    int i5 = 41 - (android.os.Process.myTid() >> 22);
                    int i6 = Gravity.getAbsoluteGravity(0, 0) + 10024;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    ((Class) com.velvetec.client.getCode.CancelReason(i5, i6,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 12277)))
                            .getMethod("valueOf", String.class, Object[].class).invoke(null, logArgs);
                    return;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            i1 += 99;
            phaseB = i1 % 128;
            int i3 = i1 % 2;
            Message message = Message.obtain();
            message.what = values();
            if ((!TextUtils.isEmpty(result) ? 73 : 16) != 16) {
                message.obj = result;
            }
            message.arg1 = code;
            handler.sendMessage(message);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Stores the handler and timeout, parses the URL and starts fetching.
     */
    public final void values(Handler handler, int timeout) {
        try {
            int i = phaseB + 99;
            phaseA = i % 128;
            int i1 = i % 2;
            this.timeout = timeout;
            this.handler = handler;
            parse: {
                try {
                    if ((urlString == null ? 96 : 88) == 88) {
                        url = new URL(urlString);
                        break parse;
                    }
                    float minVolume = AudioTrack.getMinVolume();
                    char key = (char) (4183 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int offset = View.MeasureSpec.getSize(0);
                    int length = 28 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] decoded = new Object[1];
                    decode(key, offset, length, decoded);
                    String reportMessage = ((String) decoded[0]).intern();
                    Object[] reportArgs = {BuildConfig()};
                    try {
                        Object[] logArgs = new Object[2];
                        logArgs[1] = reportArgs;
                        logArgs[0] = reportMessage;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41;
                        int i4 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10024;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ((Class) com.velvetec.client.getCode.CancelReason(i3, i4,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 12277))).getMethod("BuildConfig", String.class, Object[].class).invoke(null, logArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                } catch (MalformedURLException e) {
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                    int offset = TextUtils.indexOf("", '0') + 29;
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 53;
                    Object[] decoded = new Object[1];
                    decode(key, offset, length, decoded);
                    String reportMessage = ((String) decoded[0]).intern();
                    Object[] reportArgs = {BuildConfig(), e.getMessage()};
                    try {
                        Object[] logArgs = new Object[3];
                        logArgs[2] = reportArgs;
                        logArgs[1] = reportMessage;
                        logArgs[0] = e;
                        int i4 = TextUtils.indexOf("", "") + 41;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        ((Class) com.velvetec.client.getCode.CancelReason(i4,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10023,
                                (char) (12278 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                                .getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, logArgs);
                        break parse;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                int i2 = phaseB + 21;
                phaseA = i2 % 128;
                int i3 = i2 % 2;
            }
            pendingCount--;
            CancelReason();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes a string from the static character table.
     */
    private static void decode(char key, int offset, int length, Object[] result) {
        String str;
        synchronized (cancelWorkContinuation.BuildConfig) {
            char[] chars = new char[length];
            cancelWorkContinuation.values = 0;
            while (true) {
                int index = cancelWorkContinuation.values;
                if (index >= length) {
                    break;
                }
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
                index++;
                cancelWorkContinuation.values = index;
            }
            str = new String(chars);
        }
        result[0] = str;
    }

    public final void values(String urlString) {
        int i = phaseB + 121;
        phaseA = i % 128;
        int branch = i % 2 != 0 ? 25 : 86;
        this.urlString = urlString;
        if (branch != 25) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void values(int pendingCount) {
        int i = phaseA + 7;
        int i1 = phaseB = i % 128;
        int i2 = i % 2;
        this.pendingCount = pendingCount;
        int i3 = i1 + 47;
        phaseA = i3 % 128;
        if ((i3 % 2 != 0 ? 93 : 54) != 93) {
            return;
        }
        try {
            int i4 = 39 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Starts a new background fetch.
     */
    public void CancelReason() {
        new BuildConfig<>().values(new Void[0]);
        int i = phaseA + 33;
        phaseB = i % 128;
        int i1 = i % 2;
    }

    /**
     * Called before a fetch result is delivered; does nothing by default.
     */
    public void valueOf() {
        int i = phaseA + 125;
        phaseB = i % 128;
        int i1 = i % 2;
    }

    /**
     * Message code used when sending the result to the handler.
     */
    public abstract int values();

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Background task that reads the URL content and passes it back to the worker.
     */
    @SuppressLint("StaticFieldLeak")
    public class BuildConfig<T> extends onLocationServicesDisabled {
        private static int phaseA;
        private static char tableWidth = '\u0006';
        private static int phaseB = 1;
        private static char[] table = {};
        private CollectOtherDataWorker outer;

        @SuppressLint("NewApi")
        private String fetchContent(T[] params) {
            try {
                int counter = phaseB;
                int i = counter + 121;
                phaseA = i % 128;
                missingUrl: {
                    if ((i % 2 != 0 ? 1 : 0) != 0) {
                        URL url = outer.url;
                        try {
                            int i1 = 76 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (url == null) {
                            break missingUrl;
                        }
                    } else if (outer.url == null) {
                        break missingUrl;
                    }
                    counter += 53;
                    phaseA = counter % 128;
                    if (counter % 2 != 0) {
                        boolean empty = outer.url.toString().isEmpty();
                        int i1;
                        try {
                            int i2 = 29 / 0;
                            i1 = empty ? 50 : 72;
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (i1 == 50) {
                            break missingUrl;
                        }
                    } else if (outer.url.toString().isEmpty()) {
                        break missingUrl;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    Throwable ioError;
                    ioFailed: {
                        Throwable otherError;
                        otherFailed: {
                            BufferedReader bufferedReader;
                            try {
                                URLConnection connection;
                                if ((params != null ? 1 : 0) != 0 && params.length != 0) {
                                    connection = valueOf(params[0], outer.url);
                                } else {
                                    connection = valueOf(null, outer.url);
                                }
                                connection.setConnectTimeout(outer.timeout);
                                connection.setReadTimeout(outer.timeout);
                                InputStreamReader streamReader = new InputStreamReader(connection.getInputStream());
                                bufferedReader = new BufferedReader(streamReader);
                            } catch (IOException e) {
                                ioError = e;
                                break ioFailed;
                            } catch (Exception e) {
                                otherError = e;
                                break otherFailed;
                            }
                            int i1 = phaseA + 63;
                            phaseB = i1 % 128;
                            int i2 = i1 % 2;
                            while (true) {
                                String readLine;
                                try {
                                    readLine = bufferedReader.readLine();
                                    if (readLine == null) {
                                        bufferedReader.close();
                                        return stringBuilder.toString();
                                    }
                                } catch (IOException e) {
                                    ioError = e;
                                    break ioFailed;
                                } catch (Exception e) {
                                    otherError = e;
                                    break;
                                }
                                int i3 = phaseB + 63;
                                phaseA = i3 % 128;
                                int i4 = i3 % 2;
                                try {
                                    stringBuilder.append(readLine);
                                } catch (Exception e) {
                                    otherError = e;
                                    break;
                                }
                            }
                        }
                        outer.error = com.velvetec.client.Error.UNEXPECTED;
                        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 73;
                        byte shift = (byte) (104 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        Object[] decoded = new Object[1];
                        decode(length,
                                "",
                                shift, decoded);
                        String reportMessage = ((String) decoded[0]).intern();
                        Object[] reportArgs = {outer.BuildConfig(), otherError.getMessage()};
                        try {
                            Object[] logArgs = new Object[3];
                            logArgs[2] = reportArgs;
                            logArgs[1] = reportMessage;
                            logArgs[0] = otherError;
                            int i2 = (ViewConfiguration.getTouchSlop() >> 8) + 41;
                            int i3 = 10024 - Color.blue(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            ((Class) com.velvetec.client.getCode.CancelReason(i2, i3,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12277)))
                                    .getMethod("values", Throwable.class, String.class, Object[].class)
                                    .invoke(null, logArgs);
                            return null;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    outer.error = com.velvetec.client.Error.SERVER_COMMUNICATION;
                    int length = MotionEvent.axisFromString("") + 74;
                    byte shift = (byte) (TextUtils.getOffsetBefore("", 0) + 104);
                    Object[] decoded = new Object[1];
                    decode(length,
                            "",
                            shift, decoded);
                    String reportMessage = ((String) decoded[0]).intern();
                    Object[] reportArgs = {outer.BuildConfig(), ioError.getMessage()};
                    try {
                        Object[] logArgs = new Object[3];
                        logArgs[2] = reportArgs;
                        logArgs[1] = reportMessage;
                        logArgs[0] = ioError;
                        ((Class) com.velvetec.client.getCode.CancelReason(41
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                10024 - TextUtils.indexOf("", "", 0, 0),
                                (char) (12278 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                                .getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, logArgs);
                        return null;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                outer.error = com.velvetec.client.Error.SERVER_COMMUNICATION;
                int length = 39 - View.MeasureSpec.makeMeasureSpec(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                byte shift = (byte) (74 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                Object[] decoded = new Object[1];
                decode(length,
                        "",
                        shift, decoded);
                String reportMessage = ((String) decoded[0]).intern();
                Object[] reportArgs = {outer.BuildConfig()};
                try {
                    Object[] logArgs = new Object[2];
                    logArgs[1] = reportArgs;
                    logArgs[0] = reportMessage;
                    int i2 = 41 - (KeyEvent.getMaxKeyCode() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class) com.velvetec.client.getCode.CancelReason(i2,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10024,
                            (char) (Color.argb(0, 0, 0, 0) + 12278)))
                            .getMethod("BuildConfig", String.class, Object[].class).invoke(null, logArgs);
                    return null;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /**
         * Retries on error while attempts remain, otherwise sends the result or the error code.
         */
        private void deliverResult(String result) {
            super.BuildConfig(result);
            this.outer.valueOf();
            int code = this.outer.error.getCode();
            com.velvetec.client.Error none = com.velvetec.client.Error.NONE;
            int noneCode = none.getCode();
            int zero = 0;
            if ((code != noneCode ? 1 : 0) != 0) {
                int i1 = phaseA + 63;
                phaseB = i1 % 128;
                if (i1 % 2 == 0 ? (1 < this.outer.pendingCount ? 1 : zero) != 0 : (this.outer.pendingCount > 0 ? 1 : zero) == 1) {
                    CollectOtherDataWorker worker = this.outer;
                    worker.pendingCount--;
                    worker.error = none;
                    worker.CancelReason();
                    return;
                }
            }
            if (result != null) {
                int i1 = phaseA + 83;
                phaseB = i1 % 128;
                int i2 = i1 % 2;
                if (result.length() > 0) {
                    int i3 = phaseB + 87;
                    phaseA = i3 % 128;
                    int i4 = i3 % 2;
                    this.outer.valueOf(result, none.getCode());
                    return;
                }
            }
            CollectOtherDataWorker worker = this.outer;
            worker.valueOf(null, worker.error.getCode());
        }

        @Override
        @SuppressLint("NewApi")
        public Object valueOf(Object[] params) {
            int i = phaseA + 73;
            phaseB = i % 128;
            int i1 = i % 2;
            String content = fetchContent((T[]) params);
            int i2 = phaseA + 7;
            phaseB = i2 % 128;
            if ((i2 % 2 == 0 ? 50 : 36) != 50) {
                return content;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        public URLConnection valueOf(T param, URL url) throws IOException {
            int i = phaseA + 95;
            phaseB = i % 128;
            int i1 = i % 2;
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            int i2 = phaseB + 55;
            phaseA = i2 % 128;
            int i3 = i2 % 2;
            return connection;
        }

        /**
         * Decodes a string using pairwise lookups in the static table.
         */
        private static void decode(int length, String encoded, byte shift, Object[] result) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String str;
            synchronized (combine.CustomFields) {
                char[] lookup = table;
                char width = tableWidth;
                char[] decoded = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (source[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    combine.valueOf = 0;
                    while (true) {
                        int index = combine.valueOf;
                        if (index >= pairedLength) {
                            break;
                        }
                        combine.getCode = source[index];
                        combine.BuildConfig = source[combine.valueOf + 1];
                        if (combine.getCode == combine.BuildConfig) {
                            decoded[combine.valueOf] = (char) (combine.getCode - shift);
                            decoded[combine.valueOf + 1] = (char) (combine.BuildConfig - shift);
                        } else {
                            combine.CancelReason = combine.getCode / width;
                            combine.ClientDeviceConfigListenerNotFoundException = combine.getCode % width;
                            combine.values = combine.BuildConfig / width;
                            combine.put = combine.BuildConfig % width;
                            if (combine.ClientDeviceConfigListenerNotFoundException == combine.put) {
                                combine.CancelReason = (combine.CancelReason + width - 1) % width;
                                combine.values = (combine.values + width - 1) % width;
                                int first = combine.CancelReason * width + combine.ClientDeviceConfigListenerNotFoundException;
                                int second = combine.values * width + combine.put;
                                int position = combine.valueOf;
                                decoded[position] = lookup[first];
                                decoded[position + 1] = lookup[second];
                            } else if (combine.CancelReason == combine.values) {
                                combine.ClientDeviceConfigListenerNotFoundException = (combine.ClientDeviceConfigListenerNotFoundException
                                        + width - 1) % width;
                                combine.put = (combine.put + width - 1) % width;
                                int first = combine.CancelReason * width + combine.ClientDeviceConfigListenerNotFoundException;
                                int second = combine.values * width + combine.put;
                                int position = combine.valueOf;
                                decoded[position] = lookup[first];
                                decoded[position + 1] = lookup[second];
                            } else {
                                int first = combine.CancelReason * width + combine.put;
                                int second = combine.values * width + combine.ClientDeviceConfigListenerNotFoundException;
                                int position = combine.valueOf;
                                decoded[position] = lookup[first];
                                decoded[position + 1] = lookup[second];
                            }
                        }
                        combine.valueOf += 2;
                    }
                }
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                str = new String(decoded);
            }
            result[0] = str;
        }

        public BuildConfig() {
            outer = CollectOtherDataWorker.this;
        }

        @Override
        public void BuildConfig(Object result) {
            int i = phaseB + 89;
            phaseA = i % 128;
            int i1 = i % 2;
            deliverResult((String) result);
            int i2 = phaseA + 57;
            phaseB = i2 % 128;
            int i3 = i2 % 2;
        }

        private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }
}
