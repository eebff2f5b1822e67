package com.dalmenia.betdroid_lib;

/** How the WebView handles an SSL error (Gson-read from Prefs.getSSLConfigData). */
public class SSLErrorConfig {
    private boolean sslVerify;
    private boolean enableStopLoading;
    private boolean enableProceed;
    private boolean showSSLDialog;

    public boolean isSslVerify() { return sslVerify; }

    public boolean isEnableStopLoading() { return enableStopLoading; }

    public boolean isEnableProceed() { return enableProceed; }

    public boolean isShowSSLDialog() { return showSSLDialog; }
}
