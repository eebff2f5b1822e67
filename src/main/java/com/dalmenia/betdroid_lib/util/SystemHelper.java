package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.http.SslError;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** Device and network checks. */
public class SystemHelper {

    /** True when the active network is carried over a VPN. */
    public static boolean vpnCheckAndroidApi(ConnectivityManager connectivityManager) {
        // Null capabilities (no active network known) count as no VPN.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** True when a network interface of a VPN (tun, ppp, pptp) is up. */
    public static boolean checkVpn() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                // Only interfaces that are up count, so a tunnel that is configured but down gives
                // false. The prefix match is case-sensitive.
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            // A failure to list interfaces is logged and read as no VPN.
            Logger.e(Logger.Type.Exception, "network interfaces: " + e.getMessage());
        }
        return false;
    }

    /** Reports a page's SSL error (its type and URL); written to the log. */
    public static void sendSSLErrorLogPortalKibana(SslError error, Activity activity) {
        // getPrimaryError is logged as the number of the SslError constant (for example
        // SSL_UNTRUSTED), not its name.
        Logger.e(Logger.Type.Web, "SSL error " + error.getPrimaryError() + " on " + error.getUrl() + " in " + activity.getLocalClassName());
    }
}
