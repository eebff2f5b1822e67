package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;

/** The app's two-button alert: its builder gives the platform alert's builder, wired to the listener. */
public class CustomAlertDialog {

    /**
     * Each setter returns the builder for chaining. Values are read only in build().
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButton;
        private String negativeButton;
        private DialogButtonClickListener listener;

        public Builder(Context context) {
            this.context = context;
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

        public Builder negativeButton(String text) {
            negativeButton = text;
            return this;
        }

        public Builder setListener(DialogButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns the platform builder rather than a dialog, so the caller creates and shows it. A
         * listener must be set before either button is clicked.
         */
        public AlertDialog.Builder build() {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveButton, (d, which) -> listener.onPositiveButtonClick())
                    .setNegativeButton(negativeButton, (d, which) -> listener.onNegativeButtonClick());
        }
    }
}
