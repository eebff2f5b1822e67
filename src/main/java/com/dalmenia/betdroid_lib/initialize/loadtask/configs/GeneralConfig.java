package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.List;

/** General settings: the site the home screen shows and its environment. */
public class GeneralConfig {

    private String siteUrl;
    private String environment;
    private String apkUrl;
    /**
     * PosManager appends paths such as "/tac" to it directly, so a trailing slash gives "//tac".
     */
    private String posBaseUrl;
    /**
     * The domain list restricts deep links only while this is on.
     */
    private boolean enableDeepLinkDomains;
    /**
     * Null unless set.
     */
    private List<String> deepLinkDomains;

    public String getSiteUrl() { return siteUrl; }

    public String getEnvironment() { return environment; }

    public String getApkUrl() { return apkUrl; }

    public String getPosBaseUrl() { return posBaseUrl; }

    /** Whether deep links may only lead to the deep-link domains. */
    public boolean isEnableDeepLinkDomains() { return enableDeepLinkDomains; }

    public List<String> getDeepLinkDomains() { return deepLinkDomains; }
}
