package com.dalmenia.betdroid_lib.login;

/** The logged-in user's data. */
public class UserData {
    /**
     * Set once in the constructor; there is no setter.
     */
    private final String userName;

    public UserData(String userName) {
        this.userName = userName;
    }

    public String getUserName() { return userName; }
}
