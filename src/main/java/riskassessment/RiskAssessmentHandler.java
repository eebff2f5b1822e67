package riskassessment;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import riskprofiling.DeviceProfiler;

/**
 * Runs the device risk profiling that the page asks for ({"parameters":{"orgId","sessionId"}}) and
 * reports its result, as JSON, to the listener on the main thread; with profiling switched off
 * the result says so.
 */
public class RiskAssessmentHandler {

    public interface RiskAssessmentListener {
        void onRiskAssessmentResult(String rsa_info);
    }

    public static final String STATUS_DISABLED = "DISABLED";

    private final Activity activity;
    private final RiskAssessmentListener listener;

    /**
     * The activity serves as both context and listener, so one object fills both fields.
     */
    public <T extends Activity & RiskAssessmentListener> RiskAssessmentHandler(T activity) {
        this.activity = activity;
        this.listener = activity;
    }

    public void startRiskAssessment(JSONObject jsonObject, boolean enableLexisNexis) {
        JSONObject parameters = jsonObject.optJSONObject("parameters");
        // A missing key, or no parameters object at all, leaves the id null.
        String orgId = parameters == null ? null : parameters.optString("orgId", null);
        String sessionId = parameters == null ? null : parameters.optString("sessionId", null);
        // With profiling off the listener still gets an answer, with status DISABLED and no
        // fingerprint.
        if (!enableLexisNexis) {
            report(sessionId, STATUS_DISABLED, null);
            return;
        }
        new DeviceProfiler(activity).profile(orgId, sessionId, this::report);
    }

    private void report(String sessionId, String status, String deviceFingerprint) {
        JSONObject result = new JSONObject();
        try {
            // put with a null value removes the key, so a null id or fingerprint is left out of
            // the JSON.
            result.put("sessionId", sessionId);
            result.put("status", status);
            result.put("deviceFingerprint", deviceFingerprint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener is always called on the UI thread, whichever thread report ran on.
        activity.runOnUiThread(() -> listener.onRiskAssessmentResult(result.toString()));
    }
}
