package com.ixsafen.android.sdk.capture;

import com.ixsafen.segment.analytics.Properties;

/**
 * Subclasses receive named user events together with their analytics properties.
 */
public abstract class UserEventHandler {

  public abstract void handleEvent(String eventName, Properties properties);
}
