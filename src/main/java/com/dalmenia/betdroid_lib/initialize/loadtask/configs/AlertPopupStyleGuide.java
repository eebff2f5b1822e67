package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Fonts and colours of the alert pop-ups; font styles are names such as "robotoBold". */
public class AlertPopupStyleGuide {
    /**
     * Every field stays null, or false, until it is filled; there are no setters.
     */
    private String bmTitleTextStyle;
    private String bmDescTextStyle;
    private String bmUseFastLoginTextStyle;
    private String laterBtnTxtStyle;
    private boolean roundCorne;
    /**
     * Colours are kept as the strings given, unparsed; the text styles are font names.
     */
    private String bmbtnBgColor;
    private String bmbtnTxtColor;

    public String getBmTitleTextStyle() { return bmTitleTextStyle; }

    public String getBmDescTextStyle() { return bmDescTextStyle; }

    public String getBmUseFastLoginTextStyle() { return bmUseFastLoginTextStyle; }

    public String getLaterBtnTxtStyle() { return laterBtnTxtStyle; }

    public boolean isRoundCorne() { return roundCorne; }

    public String getBmbtnBgColor() { return bmbtnBgColor; }

    public String getBmbtnTxtColor() { return bmbtnTxtColor; }

    /**
     * Colours of the pop-up's text, its go-to-settings link, its background and its buttons.
     */
    private String txtColor;
    private String gotoSettingstxtColor;
    private String backgroundColor;
    private String btnTextColor;
    private String btnBGColor;
    private String laterBtnTxtColor;
    /**
     * Held as a string, so a reader has to parse it to get the px value.
     */
    private String cornerRadius;

    public String getTxtColor() { return txtColor; }

    public String getGotoSettingstxtColor() { return gotoSettingstxtColor; }

    public String getBackgroundColor() { return backgroundColor; }

    public String getBtnTextColor() { return btnTextColor; }

    public String getBtnBGColor() { return btnBGColor; }

    public String getLaterBtnTxtColor() { return laterBtnTxtColor; }

    /** The buttons' corner radius in px, as a number. */
    public String getCornerRadius() { return cornerRadius; }
}
