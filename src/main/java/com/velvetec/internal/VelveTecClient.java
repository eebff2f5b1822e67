/*
 * Runs subclass work on a caller-supplied executor under a time limit. A caller constructs it with
 * parameters, sets a name, timeout and executor, then calls run, which submits a cached Callable
 * wrapping the abstract valueOf and waits for it. Message and toString text comes from
 * decryptString, using keys set in the static initializer. Every method also rewrites the static
 * counter and seq fields and throws if a derived value is even.
 */
package com.velvetec.internal;

import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class VelveTecClient<Params> implements Runnable {
    /**
     * Sets the four key characters used by decryptString; the static initializer calls this first,
     * so the keys are in place before any string is decrypted.
     */
    public static void values() {
        keyA = '\u6f7b';
        keyB = '\u3b13';
        keyC = '\uc72f';
        keyD = '\u8d95';
    }

    /**
     * counter and seq are shared by every instance and rewritten modulo 128 by each method;
     * starting from counter 1 and seq 0, seq stays even and counter odd, so each seq + odd check
     * yields an odd value and does not throw.
     */
    private static int counter = 1;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static int seq = 0;
    private static char keyD;
    public Params[] CustomFields;
    private String name;

    static {
        values();
        decryptString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10, new Object[1]);
        counter = (seq + 21) % 128;
    }

    private int timeoutMs;
    private Callable<valueOf> callable;
    private ExecutorService executor;

    @SafeVarargs
    public VelveTecClient(Params... params) {
        Object[] decrypted = new Object[1];
        // '0' has no mirror, so getMirror returns it unchanged (48) and the length is 6.
        decryptString("", AndroidCharacter.getMirror('0') - 42, decrypted);
        this.name = ((String) decrypted[0]).intern();
        this.timeoutMs = 30000;
        setParams(params);
    }

    @SafeVarargs
    private VelveTecClient<Params> setParams(Params... params) {
        // From the initial state seq becomes 21 + 7 = 28 and next is 87, which is odd, so
        // construction succeeds.
        seq = (counter + 7) % 128;
        this.CustomFields = params;
        int next = seq + 59;
        counter = next % 128;
        // an even counter state aborts the call
        if (next % 2 == 0)
            throw new NullPointerException();
        return this;
    }

    public final VelveTecClient<Params> BuildConfig(String name) {
        counter = (seq + 95) % 128;
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
            counter = (seq + 17) % 128;
            return this;
        }
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] decrypted = new Object[1];
        // complexToFraction of 0 is 0, so the message length is 33.
        decryptString("", (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 33, decrypted);
        throw new IllegalArgumentException(((String) decrypted[0]).intern());
    }

    public final VelveTecClient<Params> CancelReason(int timeout) {
        int current = seq;
        int next = current + 45;
        counter = next % 128;
        if (next % 2 == 0)
            throw new ArithmeticException("/ by zero");
        // Zero or negative timeouts are rejected with an IllegalArgumentException.
        if (timeout > 0) {
            timeoutMs = timeout;
            counter = (current + 51) % 128;
            return this;
        }
        Object[] decrypted = new Object[1];
        decryptString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 37, decrypted);
        throw new IllegalArgumentException(((String) decrypted[0]).intern());
    }

    public final void getCode(ExecutorService executor) {
        int current = seq;
        int next = current + 125;
        counter = next % 128;
        // This must be called before run, which submits to this executor.
        this.executor = executor;
        if (next % 2 == 0)
            throw new NullPointerException();
        counter = (current + 59) % 128;
    }

    /**
     * Synchronized, so one instance runs one task at a time; both branches submit the cached
     * callable and wait up to timeoutMs.
     */
    @Override
    @SuppressWarnings("UnusedDeclaration")
    public final synchronized void run() {
        int next = seq + 37;
        counter = next % 128;
        if (next % 2 != 0) {
            try {
                Future future = executor.submit(getCallable());
                try {
                    future.get(getTimeout(), TimeUnit.MILLISECONDS);
                    View.MeasureSpec.makeMeasureSpec(0, 0);
                } catch (TimeoutException e) {
                    // On timeout the task is cancelled with interruption and run returns normally,
                    // so callers cannot tell a timeout from success.
                    future.cancel(true);
                    PointF.length(0, 0);

                } catch (Exception e) {
                    KeyEvent.getMaxKeyCode();
                    // A failure inside the task or an interrupted wait is rethrown unchecked,
                    // keeping the original as cause.
                    throw new IllegalStateException(e.getMessage(), e);
                }
            } catch (Exception e) {
                throw e;
            }
        } else {
            try {
                Future future = executor.submit(getCallable());
                try {
                    future.get(getTimeout(), TimeUnit.MILLISECONDS);
                    View.MeasureSpec.makeMeasureSpec(1, 0);
                } catch (TimeoutException e) {
                    future.cancel(true);
                    PointF.length(0, 0);

                } catch (Exception e) {
                    KeyEvent.getMaxKeyCode();
                    throw new IllegalStateException(e.getMessage(), e);
                }
            } catch (Exception e) {
                throw e;
            }
        }

    }

    private Callable<valueOf> getCallable() {
        int next = seq + 117;
        counter = next % 128;
        if (next % 2 == 0)
            throw new ArithmeticException("/ by zero");
        // Built once and cached; it calls the subclass's valueOf on the executor's thread.
        if (this.callable == null) {
            final VelveTecClient<Params> client = this;
            this.callable = new Callable<valueOf>() {
                @Override
                public final valueOf call() throws Exception {
                    return client.valueOf();
                }
            };
        }
        // Each call moves seq on by 20 modulo 128 (117 + 31 = 148), which keeps it even.
        seq = (counter + 31) % 128;
        return this.callable;
    }

    // TEA-style decryption of an obfuscated string; the first `length` chars are stored in decryptedObj[0]
    private static void decryptString(String encryptedString, int length, Object[] decryptedObj) {
        char[] encryptedText = (encryptedString != null ? encryptedString.toCharArray() : null);
        String decryptedString;
        // The pair index lives in the shared field enqueue.BuildConfig, so the lock keeps
        // concurrent calls from using it at once.
        synchronized (enqueue.values) {
            char[] decryptedText = new char[encryptedText.length];
            enqueue.BuildConfig = 0;
            char[] kp = new char[2];
            // Characters are consumed two at a time, so the input length must be even.
            while (enqueue.BuildConfig < encryptedText.length) {
                kp[0] = encryptedText[enqueue.BuildConfig];
                kp[1] = encryptedText[enqueue.BuildConfig + 1];

                // sum starts at 58224 and drops by 40503 in each of 16 rounds; the second char is
                // undone before the first, each using two of the four keys.
                int i = 0, sum = 58224;
                while (i < 16) {
                    kp[1] -= ((kp[0] + sum) ^ ((kp[0] << 4) + keyD) ^ (
                            (kp[0] >>> 5) + keyB));
                    kp[0] -= ((kp[1] + sum) ^ ((kp[1] << 4) + keyA) ^ (
                            (kp[1] >>> 5) + keyC));
                    sum -= 40503;
                    ++i;
                }
                decryptedText[enqueue.BuildConfig] = kp[0];
                decryptedText[enqueue.BuildConfig + 1] = kp[1];
                enqueue.BuildConfig = enqueue.BuildConfig + 2;
            }

            // Only the first length characters are kept.
            decryptedString = new String(decryptedText, 0, length);

        }
        decryptedObj[0] = decryptedString;
    }

    public final static class valueOf {
        private boolean flag = false;
    }

    /**
     * Subclasses do the actual work here; run reaches it through the cached callable.
     */
    public abstract valueOf valueOf();

    private String buildName() {
        counter = (seq + 95) % 128;
        String current = this.name;
        Object[] decrypted = new Object[1];
        // resolveSizeAndState(0, 0, 0) returns 0, so a 6-character string is compared.
        decryptString("", 6 - View.resolveSizeAndState(0, 0, 0), decrypted);
        // A name matching that string, ignoring case, gets a separator and hashCode() appended;
        // any other name is returned as is.
        if (current.equalsIgnoreCase(((String) decrypted[0]).intern())) {
            StringBuilder builder = new StringBuilder().append(this.name);
            Object[] separator = new Object[1];
            // lastIndexOf over an empty range returns -1, so the separator is 1 character.
            decryptString("", -TextUtils.lastIndexOf("", '0', 0, 0), separator);
            String result = builder.append(((String) separator[0]).intern()).append(hashCode()).toString();
            counter = (seq + 21) % 128;
            return result;
        }
        return this.name;
    }

    private int getTimeout() {
        int current = seq;
        int next = current + 59;
        counter = next % 128;
        if (next % 2 != 0) {
            counter = (current + 25) % 128;
            return timeoutMs;
        }
        throw new NullPointerException();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Object[] decrypted = new Object[1];
        // getAbsoluteGravity(0, 0) is 0, so a 7-character prefix comes before buildName().
        decryptString("", Gravity.getAbsoluteGravity(0, 0) + 7, decrypted);
        String result = stringBuilder.append(((String) decrypted[0]).intern()).append(buildName()).toString();
        counter = (seq + 123) % 128;
        return result;
    }
}
