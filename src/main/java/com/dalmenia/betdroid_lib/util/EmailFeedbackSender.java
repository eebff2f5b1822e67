package com.dalmenia.betdroid_lib.util;

import android.content.Intent;
import android.net.Uri;

import com.dalmenia.betdroid_lib.BetdroidApplication;

import java.util.ArrayList;
import java.util.Map;

/** Sends the user's feedback as an e-mail through the device's mail app. */
public class EmailFeedbackSender {

    /** The mail holds the feedback text, then one "key: value" line per property. */
    public void send(String feedback, Map<String, String> properties, String to, ArrayList<String> cc) {
        // The feedback comes first, then a blank line, then the property lines in the map's
        // iteration order.
        StringBuilder body = new StringBuilder(feedback).append("\n\n");
        for (Map.Entry<String, String> property : properties.entrySet()) {
            body.append(property.getKey()).append(": ").append(property.getValue()).append('\n');
        }
        // ACTION_SENDTO with a bare "mailto:" limits the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
        if (cc != null) {
            // cc is optional. null adds no CC.
            intent.putExtra(Intent.EXTRA_CC, cc.toArray(new String[0]));
        }
        // Without a "Label" property the subject reads "Feedback: null".
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + properties.get("Label"));
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(intent, null);
        // Started from the application context, which is not an activity, so the new-task flag is
        // required.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BetdroidApplication.getContext().startActivity(chooser);
    }
}
