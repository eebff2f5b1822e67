package com.dalmenia.betdroid_lib.util;

import android.content.DialogInterface;

/** Closes a dialog when given one; anything else is left alone. */
public class DialogDismissHelper {

    public static void dismiss(Object dialog) {
        // null fails instanceof, so a null dialog is ignored too.
        if (dialog instanceof DialogInterface) {
            ((DialogInterface) dialog).dismiss();
        }
    }
}
