/*
 * Receives Firebase push messages, copies every data entry into a Bundle and tags the message as
 * "CNS" or "INDIGO" on the KibanaAppNotification singleton. The same Bundle then goes to each
 * handler in a fixed list, in list order. A message is tagged "INDIGO" when any key or value
 * equals "iol" ignoring case.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.os.Bundle;

import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.kibana.model.KibanaAppNotification;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppGcmListenerService extends FirebaseMessagingService {

    /**
     * Built once at class load and unmodifiable; its order is the dispatch order.
     */
    private static final List<GcmMessageHandler> MESSAGE_HANDLERS = getRegisteredMessageHandlers();

    private static List<GcmMessageHandler> getRegisteredMessageHandlers() {
        List<GcmMessageHandler> list = new ArrayList<>();

        list.add(new BetResultMessageHandler());
        list.add(new LiveAlertsMessageHandler());
        list.add(new FreebetMessageHandler());
        list.add(DeepLinkHandler.getInstance());
        list.add(new BwinOtherLevelsMessageHandler());
        list.add(new AutoCashOutMessageHandler());

        return Collections.unmodifiableList(list);
    }

    /**
     * Reset to "CNS" at the start of every message, so a tag never carries over between messages.
     */
    private String notificationType;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.d(getClass().getName(), "FCM: message received: " + remoteMessage.getData());

        notificationType = "CNS";

        Map<String, String> messageData = remoteMessage.getData();
        Set<String> keySetMessageData = messageData.keySet();
        final Bundle bundle = new Bundle();
        for (String key : keySetMessageData) {
            bundle.putString(key, messageData.get(key));

            // For example, data {"src":"IOL"} matches on the value and sets "INDIGO".
            if ((key != null && key.equalsIgnoreCase("iol")) ||
                    (messageData.get(key) != null && messageData.get(key).equalsIgnoreCase("iol"))) {
                notificationType = "INDIGO";
            }
        }


        KibanaAppNotification kibanaAppNotification = KibanaAppNotification.getInstance();
        kibanaAppNotification.setMessage(remoteMessage.getData().toString());
        kibanaAppNotification.setType(notificationType);


        // Every handler sees every message and decides for itself whether it applies.
        for (GcmMessageHandler handler : MESSAGE_HANDLERS) {
            handler.handleMessage(getApplicationContext(), bundle);
        }
    }
}
