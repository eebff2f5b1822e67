package com.dalmenia.betdroid_lib.util;

/** The buttons of the app's own dialogs. */
public interface DialogButtonClickListener {
    void onPositiveButtonClick();

    /**
     * EpcotAlertDialog also calls this when its dialog is cancelled.
     */
    void onNegativeButtonClick();
}
