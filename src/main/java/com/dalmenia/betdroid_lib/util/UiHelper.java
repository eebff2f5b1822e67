package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Common dialogs of the app. */
public class UiHelper {

    /** True when the URL's host is one of the deep-link domains (generalConfig.deepLinkDomains) or under one. */
    public static boolean checkDeepLinkUrlHost(Context context, String url) {
        // Uri.parse does not throw. A string without a scheme, such as a bare path, has no host
        // and gives false.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String domain : AppConfig.instance().getGeneralConfig().getDeepLinkDomains()) {
            // The leading dot lets a subdomain such as a.b match domain b. A host that merely ends
            // in the same letters, such as xb, does not match.
            if (host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** Shows the message in a dialog whose only button, OK, closes it. */
    public static void showInfoDialogWithOkButton(Context context, String message) {
        // Needs an Activity (or themed window) context; an application context cannot show an
        // AlertDialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Shows a dialog with a title, a message and up to two buttons (a button without text is left out). */
    public static void showDialog(Activity activity, String title, String message,
                                  DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative,
                                  String positiveText, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message);
        // A null text leaves that button out even when a listener is given. A button with a null
        // listener still closes the dialog when tapped.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positive);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        // Call on the main thread while the activity is running; show() on a finishing activity
        // throws.
        builder.show();
    }

    /** Hides the soft keyboard shown for the view's window; flags as InputMethodManager.hideSoftInputFromWindow takes them. */
    public static void hideVirtualKeyboard(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // While the view is detached its window token is null, and nothing is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
