package com.dalmenia.betdroid_lib.gcm;

import com.dalmenia.betdroid_lib.util.Logger;

/** Analytics events of the app's pop-ups, written to the log as "event name: parameters". */
public class FirebaseEventHelper {

    public static final String EVENT_OPT_IN_POPUP = "opt_in_popup";

    /** The biometrics opt-in pop-up: action is the button ("" when shown), screenName where it showed. */
    public static void sendOptInPopup(String action, String screenName) {
        // Plain concatenation: an empty action logs as "action=" and a null one as "action=null".
        Logger.i(Logger.Type.other, EVENT_OPT_IN_POPUP + ": action=" + action + ", screen_name=" + screenName);
    }

    /** The notification prompt: event name, its action and its label. */
    public static void sendPromptNotificationEvents(String eventName, String action, String label) {
        // A null argument appears as "null" in the logged line.
        Logger.i(Logger.Type.other, eventName + ": action=" + action + ", label=" + label);
    }
}
