package com.dalmenia.kibana.model;

/** Names the Kibana events carry for how a screen was closed and which screen it was. */
public class KibanaEnumType {

    /**
     * Changing a constant's spelling changes the text that name() yields.
     */
    public enum ClickActionType { HandleCancel, OutSideCancel, BackButtonCancel }

    public enum ScreenViews { newRTAEntryScreen, newRTAFeedbackScreen }
}
