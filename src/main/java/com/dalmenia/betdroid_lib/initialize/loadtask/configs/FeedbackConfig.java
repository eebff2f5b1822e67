package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Styling and addresses of the app's feedback and alert pop-ups. */
public class FeedbackConfig {
    private AlertPopupStyleGuide alertPopupStyleGuide;

    public AlertPopupStyleGuide getAlertPopupStyleGuide() { return alertPopupStyleGuide; }
}
