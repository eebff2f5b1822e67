/*
 * Opens URL connections for a CollectOtherDataWorker. A connection is either bound to a specific
 * Android Network or goes through the default route, wrapped by Firebase Performance
 * instrumentation.
 */
package com.velvetec.internal;

import android.annotation.SuppressLint;
import android.net.Network;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

@SuppressLint({"StaticFieldLeak"})
public final class NetworkConnectionOpener extends CollectOtherDataWorker.BuildConfig<Object> {
    private CollectOtherDataWorker worker;

    // Opens the connection through the given network if one is set, otherwise through the default route.
    @Override // com.velvetec.internal.CollectOtherDataWorker.BuildConfig
    public final URLConnection valueOf(Object network, URL url) throws IOException {
        // The argument must be a Network or null; any other type throws ClassCastException at this
        // cast.
        Network boundNetwork = (Network) network;
        return boundNetwork != null ? boundNetwork.openConnection(url) : (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }

    public NetworkConnectionOpener(CollectOtherDataWorker worker) {
        // The base class is an inner class of CollectOtherDataWorker, so this qualified super call
        // is needed to bind the enclosing instance.
        worker.super();
        this.worker = worker;
    }
}
