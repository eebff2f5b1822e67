/*
 * Declares one callback that receives an HTTP connection and a logger and may throw SSLException.
 */
package com.velvetec.internal;

import com.velvetec.interfaces.ILogger;

import java.net.HttpURLConnection;

import javax.net.ssl.SSLException;

public interface VelveTecClientBootBroadcastReceiver {
    void values(final HttpURLConnection connection, ILogger logger) throws SSLException;
}
