package com.velvetec.client;

import android.content.Context;

/**
 * The application context of the running process.
 */
public final class AppContext {

    /**
     * The lookup is reflective, so any failure reaches the caller as ReflectiveOperationException.
     */
    public static Context CancelReason() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
