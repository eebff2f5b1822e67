package com.dalmenia.betdroid_lib.ui.activity;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The sports home screen: routes the page's identity-check and risk-assessment requests. */
public class HomeActivitySWrapper extends HomeActivityWrapper {

    public static final String EVENT_IXSAFEN = "initiateIxsaFen";
    public static final String EVENT_RISK_ASSESSMENT = "initiateRiskAssessment";
    public static final String EVENT_RISK_ASSESSMENT_INFO = "riskAssessmentInfo";

    @Override
    public void messageFromWeb(JSONObject message) {
        // The base handles login success first. The events below are then routed here.
        super.messageFromWeb(message);
        // A missing eventName gives an empty string, which matches neither event.
        String eventName = message.optString("eventName");
        if (EVENT_IXSAFEN.equals(eventName)) {
            ixsafenMessage(message);
        } else if (EVENT_RISK_ASSESSMENT.equals(eventName)) {
            InitiateRiskAssessmentHandler(message);
        }
    }

    public boolean isVenmoEnabled() {
        return AppConfig.instance().getFeaturesConfig().isEnableVenmo();
    }

    public void ixsafenMessage(JSONObject jsonObject) {
    }

    public void InitiateRiskAssessmentHandler(JSONObject jsonObject) {
    }

    /** Sends the risk assessment's result to the page. */
    public void sendRiskssessmentInfo(String rsaInfo) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("rsa_info", rsaInfo);
        // Posted as riskAssessmentInfo with the single parameter rsa_info.
        webContainer.postEvent(CCBConstants.getFormattedCCBJson(EVENT_RISK_ASSESSMENT_INFO, parameters));
    }
}
