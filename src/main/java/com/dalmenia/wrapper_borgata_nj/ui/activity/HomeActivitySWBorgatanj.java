/*
 * Home activity for this brand that adds a Venmo popup bridge over the inherited web view,
 * forwards web messages to an IxsaFen handler, and runs a risk assessment whose result comes back
 * through the listener callback. The bridge is set up in onCreate after the superclass has run.
 * onResume delivers popup results only when that setup took place.
 */
package com.dalmenia.wrapper_borgata_nj.ui.activity;

import android.os.Bundle;

import riskassessment.RiskAssessmentHandler;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivitySWrapper;
import com.norvomex.lib_ixsafen.handlers.IxsaFenHandler;
import com.norvomex.lib_venmo.PopupUtils;

import org.json.JSONObject;

public class HomeActivitySWBorgatanj  extends HomeActivitySWrapper implements RiskAssessmentHandler.RiskAssessmentListener {

    public PopupUtils popupUtils;

    @Override
    public void InitiateRiskAssessmentHandler(JSONObject jsonObject) {
        // Passes this activity as the listener, so the assessment result arrives in
        // onRiskAssessmentResult. The LexisNexis flag from the features config goes in as the
        // second argument.
        new RiskAssessmentHandler(this).startRiskAssessment(jsonObject, AppConfig.instance().getFeaturesConfig().isEnableLexisNexisSDK());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the inherited web container has been prepared. Without a
        // container, or with Venmo off, popupUtils stays null.
        if ((webContainer != null) && isVenmoEnabled()) {
            popupUtils = new PopupUtils(this, webContainer.getWebView());
            popupUtils.initBridgeClient("com.example.sportswrapper");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers launches in which onCreate did not create the bridge.
        if ((popupUtils != null) && isVenmoEnabled()) {
            popupUtils.deliverResult();
        }
    }

    @Override
    public void ixsafenMessage(JSONObject jsonObject) {
        super.ixsafenMessage(jsonObject);

        // The superclass handles the message first. The IxsaFen handler sees it only when a
        // features config exists and enables that SDK.
        if(AppConfig.instance().getFeaturesConfig() != null && AppConfig.instance().getFeaturesConfig().isEnableIxsafenSDK()) {
            new IxsaFenHandler(this).messageFromWeb(jsonObject);
        }
    }

    @Override
    public void onRiskAssessmentResult(String rsa_info) {
        sendRiskssessmentInfo(rsa_info);
    }
}
