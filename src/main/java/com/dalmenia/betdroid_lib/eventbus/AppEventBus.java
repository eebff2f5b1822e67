package com.dalmenia.betdroid_lib.eventbus;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus (greenrobot EventBus); a sticky event stays for later subscribers. */
public class AppEventBus {

    public void sendEventSticky(Object event) {
        // Only the latest event of each class is kept for later subscribers.
        EventBus.getDefault().postSticky(event);
    }
}
