package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Styling and addresses of the app's feedback and alert pop-ups. */
public class FeedbackConfig {
    private AlertPopupStyleGuide alertPopupStyleGuide;

    public AlertPopupStyleGuide getAlertPopupStyleGuide() { return alertPopupStyleGuide; }

    private String feedbackEmail;
    /**
     * Null unless set; a list may also be empty.
     */
    private ArrayList<String> feedbackCCEmails;
    /**
     * Five-star feedback uses this address and its own CC list instead of the pair above.
     */
    private String feedbackEmailPositive;
    private ArrayList<String> feedbackCCEmailsPositive;
    private int feedbackTextMaxLength;
    private String brandName;

    public String getFeedbackEmail() { return feedbackEmail; }

    public ArrayList<String> getFeedbackCCEmails() { return feedbackCCEmails; }

    /** The recipient of five-star feedback. */
    public String getFeedbackEmailPositive() { return feedbackEmailPositive; }

    public ArrayList<String> getFeedbackCCEmailsPositive() { return feedbackCCEmailsPositive; }

    public int getFeedbackTextMaxLength() { return feedbackTextMaxLength; }

    public String getBrandName() { return brandName; }
}
