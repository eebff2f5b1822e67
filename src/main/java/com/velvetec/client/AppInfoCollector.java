package com.velvetec.client;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velvetec.internal.CollectAppinfoDataWorker$30559$values;

/**
 * Looks up an installed package's info.
 */
public final class AppInfoCollector {
    private PackageInfo packageInfo;

    /** Looks the package up with the PackageManager flags; false if it is not installed. */
    public Boolean getCode(String packageName, int flags) throws ReflectiveOperationException {
        try {
            // Stores the result for values(). A miss clears it, so values() never reports an
            // earlier package.
            packageInfo = AppContext.CancelReason().getPackageManager().getPackageInfo(packageName, flags);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            return false;
        }
    }

    /**
     * Each call returns a new object holding the info from the last getCode call, or null.
     */
    public CollectAppinfoDataWorker$30559$values values() {
        CollectAppinfoDataWorker$30559$values result = new CollectAppinfoDataWorker$30559$values();
        result.packageInfo = packageInfo;
        return result;
    }
}
