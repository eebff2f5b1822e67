package com.dalmenia.betdroid_lib.login;

/** The operator's terms and conditions: their version, title and text. */
public class TaCContent {

    private String version;
    private String title;
    private String text;

    /**
     * Sent back as is when the terms are accepted.
     */
    public String getVersion() { return version; }

    public String getTitle() { return title; }

    public String getText() { return text; }
}
