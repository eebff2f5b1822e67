// A stand-in for firebase-perf's FirebasePerfUrlConnection (com.google.firebase:firebase-perf): no
// version of that library is served by the registry here. Performance tracing is left out: the
// connection it is given is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
