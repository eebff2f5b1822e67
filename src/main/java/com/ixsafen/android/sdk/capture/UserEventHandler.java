/*
 * Contract for receiving named events with their Segment properties.
 */
package com.ixsafen.android.sdk.capture;

import com.segment.analytics.Properties;

public abstract class UserEventHandler {

  public abstract void handleEvent(String eventName, Properties properties);
}
