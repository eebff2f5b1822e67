package com.dalmenia.betdroid_lib.util;

import android.app.AlertDialog;
import android.content.Context;

/** Common dialogs of the app. */
public class UiHelper {

    /** Shows the message in a dialog whose only button, OK, closes it. */
    public static void showInfoDialogWithOkButton(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
