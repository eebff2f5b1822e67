package com.dalmenia.betdroid_lib.gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.dalmenia.betdroid_lib.R;

/**
 * Posts a push message's notification: its "title" and "body", and a tap that opens the app's
 * home screen with one extra, which DeepLinkHandler.handleDeepLinkData reads.
 */
class PushNotifier {

    private static final String CHANNEL_ID = "push";
    private static int lastId;

    static void post(Context context, Bundle payload, String extraKey, String extraValue) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (API 26). Creating an existing channel again keeps
        // the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Each notification gets a fresh id. The id is also the PendingIntent request code, so
        // FLAG_UPDATE_CURRENT cannot overwrite the extras of earlier notifications.
        int id = ++lastId;
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open.putExtra(extraKey, extraValue);
        // FLAG_IMMUTABLE is required from Android 12 (API 31) on.
        PendingIntent tap = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(payload.getString("title"))
                .setContentText(payload.getString("body"))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
