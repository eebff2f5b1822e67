package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/** The portal's hosts: generic hosts get the state code put into them. */
public class PortalConfig {
    private List<String> genericUrlHosts;
    private Map<String, Object> winNotificationTrack;

    public List<String> getGenericUrlHosts() { return genericUrlHosts; }

    /** The tracking fields added to a bet-result push's navigation (none when unset). */
    public JSONObject getWinNotificationTrackObj() {
        // A fresh object on each call, so adding fields to it leaves the config unchanged. An
        // unset value gives an empty object.
        return winNotificationTrack == null ? new JSONObject() : new JSONObject(winNotificationTrack);
    }
}
