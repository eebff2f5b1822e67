package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.List;

/** The portal's hosts: generic hosts get the state code put into them. */
public class PortalConfig {
    private List<String> genericUrlHosts;

    public List<String> getGenericUrlHosts() { return genericUrlHosts; }
}
