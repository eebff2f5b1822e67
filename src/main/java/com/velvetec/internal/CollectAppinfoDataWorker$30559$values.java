package com.velvetec.internal;

import android.content.pm.PackageInfo;

/**
 * Result of an app-info call: the package found, or the error that stopped the call.
 */
public final class CollectAppinfoDataWorker$30559$values {
    public PackageInfo packageInfo;
    public Exception error;

    /**
     * Sets only the error; packageInfo keeps whatever it already held.
     */
    public void CancelReason(Exception error) {
        this.error = error;
    }
}
