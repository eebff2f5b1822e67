package com.dalmenia.betdroid_lib.login;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;

/** Keeps the user's saved (encrypted) login credentials in memory for auto login. */
public class AutoLoginHelper {
    /**
     * Created eagerly, when the class loads.
     */
    private static final AutoLoginHelper instance = new AutoLoginHelper();

    private String inMemoryCredentials;

    public static AutoLoginHelper getInstance() { return instance; }

    /** Loads the credentials saved in Prefs; none saved leaves null. */
    public void loadCredentialsToInMemory() {
        // Replaces whatever was held, with null when nothing is saved.
        inMemoryCredentials = Prefs.getEncryptedUserCredentials(BetdroidApplication.getContext());
    }

    public String getInMemoryCredentials() { return inMemoryCredentials; }
}
