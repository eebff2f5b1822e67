/*
 * Stand-in for the device risk-profiling SDK that RiskAssessmentHandler drives: no registry serves
 * it. It profiles on a background thread and reports a result computed from the request (the
 * organisation and session ids) and the device's own build values.
 */
package riskprofiling;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceProfiler {

    public static final String STATUS_OK = "OK";
    public static final String STATUS_CONFIG_ERROR = "CONFIG_ERROR";

    public interface Callback {
        void onProfileComplete(String sessionId, String status, String deviceFingerprint);
    }

    private final Context context;

    public DeviceProfiler(Context context) {
        this.context = context.getApplicationContext();
    }

    public void profile(String orgId, String sessionId, Callback callback) {
        new Thread(() -> {
            if (orgId == null || orgId.isEmpty() || sessionId == null || sessionId.isEmpty()) {
                callback.onProfileComplete(sessionId, STATUS_CONFIG_ERROR, null);
                return;
            }
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            callback.onProfileComplete(sessionId, STATUS_OK,
                    sha256(orgId + "|" + sessionId + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + androidId));
        }).start();
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
