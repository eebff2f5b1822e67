package com.dalmenia.betdroid_lib.pos;

import org.json.JSONObject;

/** The Sitecore content of the app: one JSON object per content item, by item name. */
public class SiteCoreData {
    /**
     * Keys of the items object. Each getter reads the item under one of them.
     */
    public static final String TOUCH_FACE_ID_POP_UP = "touchFaceIdPopUp";
    public static final String PRE_PROMPT_DIALOGS = "prePromptDialogs";
    public static final String LOCALIZATION_STRINGS = "localizationStrings";
    public static final String ANDROID_APP_STRINGS = "androidAppStrings";
    public static final String OS_PRIMERS_POP_UP = "osPrimersPopUp";

    /**
     * Held as given, not copied, so later changes to the caller's object show through.
     */
    private final JSONObject items;

    public SiteCoreData(JSONObject items) {
        this.items = items;
    }

    /** Texts of the fast-login (touch/face id) dialog, or null when the item is absent. */
    public UpdatePopUpContent getTouchFaceIdPopUpContent() {
        // optJSONObject gives null both for a missing key and for a value that is not an object. A
        // malformed item therefore reads as absent.
        JSONObject item = items.optJSONObject(TOUCH_FACE_ID_POP_UP);
        return item == null ? null : new UpdatePopUpContent(item);
    }

    /** Texts of the permission pre-prompt dialogs, or null when the item is absent. */
    public PrePromptDialogsContent getPrePromptDialogsContent() {
        JSONObject item = items.optJSONObject(PRE_PROMPT_DIALOGS);
        return item == null ? null : new PrePromptDialogsContent(item);
    }

    /** The localized text under key (rate-the-app texts), or null when it is absent. */
    public String getLocalizationStringsContent(String key) {
        JSONObject item = items.optJSONObject(LOCALIZATION_STRINGS);
        // has() is checked first so that a missing key gives null. A present key always comes back
        // as text.
        return item == null || !item.has(key) ? null : item.optString(key);
    }

    /** The app's own texts (notification primers), or null when the item is absent. */
    public UpdatePopUpContent getAndroidAppStrings() {
        JSONObject item = items.optJSONObject(ANDROID_APP_STRINGS);
        // This item is read with the same flat key-to-text class as the touch/face id item.
        return item == null ? null : new UpdatePopUpContent(item);
    }

    /** Texts of the notification primers and alerts, or null when the item is absent. */
    public OSPrimersPopUpContent getOsPrimersPopUpContent() {
        JSONObject item = items.optJSONObject(OS_PRIMERS_POP_UP);
        return item == null ? null : new OSPrimersPopUpContent(item);
    }
}
