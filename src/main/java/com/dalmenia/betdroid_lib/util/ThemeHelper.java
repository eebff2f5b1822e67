package com.dalmenia.betdroid_lib.util;

import android.content.res.Resources;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

/** The epcot dialog colours, read from the app's colour resources by initialize(). */
public class ThemeHelper {
    /**
     * All are zero until initialize() runs, and zero read as an ARGB colour is fully transparent.
     * Anything styled before then draws invisibly.
     */
    private static int epcotBackgroundColor, cancelIconColor, headerBgColor, titleColor, descColor,
            positiveBtnBg, positiveBtnTxtColor, negativeBtnBg, negativeButtonStrokeColor, negativeBtnTxtColor;

    /**
     * Needs BetdroidApplication's context to be set. The fields keep the values read here, so call
     * again to pick up new resource values, for example after a night-mode change.
     */
    public static void initialize() {
        Resources res = BetdroidApplication.getContext().getResources();
        // With a null theme, only theme-independent colour values are resolved.
        epcotBackgroundColor = res.getColor(R.color.epcot_background, null);
        cancelIconColor = res.getColor(R.color.epcot_cancel_icon, null);
        headerBgColor = res.getColor(R.color.epcot_header_bg, null);
        titleColor = res.getColor(R.color.epcot_title, null);
        descColor = res.getColor(R.color.epcot_desc, null);
        positiveBtnBg = res.getColor(R.color.epcot_positive_btn_bg, null);
        positiveBtnTxtColor = res.getColor(R.color.epcot_positive_btn_txt, null);
        negativeBtnBg = res.getColor(R.color.epcot_negative_btn_bg, null);
        negativeButtonStrokeColor = res.getColor(R.color.epcot_negative_btn_stroke, null);
        negativeBtnTxtColor = res.getColor(R.color.epcot_negative_btn_txt, null);
    }

    public static int getEpcotBackgroundColor() { return epcotBackgroundColor; }

    public static int getCancelIconColor() { return cancelIconColor; }

    public static int getHeaderBgColor() { return headerBgColor; }

    public static int getTitleColor() { return titleColor; }

    public static int getDescColor() { return descColor; }

    public static int getPositiveBtnBg() { return positiveBtnBg; }

    public static int getPositiveBtnTxtColor() { return positiveBtnTxtColor; }

    public static int getNegativeBtnBg() { return negativeBtnBg; }

    public static int getNegativeButtonStrokeColor() { return negativeButtonStrokeColor; }

    public static int getNegativeBtnTxtColor() { return negativeBtnTxtColor; }
}
