/*
 * Connects a WebView to Braintree's PopupBridgeClient for a given activity and reports bridge
 * errors as an OK-only alert dialog. initBridgeClient creates the client and registers the error
 * listener. deliverResult then forwards the popup result through that same client.
 */
package com.norvomex.lib_venmo;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.PopupBridgeClient;

public class PopupUtils {


    public Activity activity;
    public WebView webView;
    public PopupBridgeClient bridgeClient;


    public PopupUtils(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Must run before deliverResult, since bridgeClient stays null until here. The stored activity
     * must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public void initBridgeClient(String returnUrlScheme) {
        bridgeClient = new PopupBridgeClient((FragmentActivity) activity, webView, returnUrlScheme);
        // Bridge errors are shown on the stored activity through handleError, using the
        // exception's message as the alert text.
        bridgeClient.setErrorListener(e -> handleError(e));
    }

    public void deliverResult() {
        bridgeClient.deliverPopupBridgeResult((FragmentActivity) activity);
    }


    /**
     * Uses the activity argument, not the field, so callers can show the alert on another
     * activity.
     */
    public void showAlert(String message, Activity activity) {
        new AlertDialog.
                Builder(activity)
                .
                        setMessage(message)
                .
                        setPositiveButton(android.R.string.ok, (dialog, i) -> dismissDialog(dialog,
                                i))
                .show();
    }

    private void handleError(Exception e) {
        showAlert(e.getMessage() ,activity) ;
    }

    /**
     * The button index is ignored; any press just closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
