package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The alert of the Epcot design: a title, a message and a button; a button click closes it and
 * reaches the listener.
 */
public class EpcotAlertDialog {

    private final AlertDialog dialog;

    private EpcotAlertDialog(Builder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.activity)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setPositiveButton(builder.positiveButton, (d, which) -> {
                    // The listener is optional, and it is read at click time.
                    if (builder.listener != null) {
                        builder.listener.onPositiveButtonClick();
                    }
                });
        // Back or a tap outside cancels the dialog and reports as the negative button. The
        // positive button only dismisses, so at most one callback fires.
        alert.setOnCancelListener(d -> {
            if (builder.listener != null) {
                builder.listener.onNegativeButtonClick();
            }
        });
        // Title, message and button text are fixed here. A listener set on the builder later still
        // counts.
        dialog = alert.create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String positiveButton;
        private DialogButtonClickListener listener;

        /**
         * An Activity is needed because the dialog's window belongs to it.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder positiveButton(String text) {
            positiveButton = text;
            return this;
        }

        public Builder setListener(DialogButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public EpcotAlertDialog build() {
            return new EpcotAlertDialog(this);
        }
    }
}
