package com.velvetec.security;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

/**
 * The security service, run in an isolated process: it answers whether a path exists as that
 * process sees it, as "<true|false>&&&<path>".
 */
public final class GCIsolatedSecurityService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new values.values_2() {
            @Override
            public String BuildConfig(String path) {
                return new File(path).exists() + "&&&" + path;
            }
        };
    }
}
