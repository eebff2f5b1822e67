/*
 * Receives the result that ReflectiveWorker passes on after its superclass.
 */
package com.velvetec.internal;

public interface ResultCallback {
    void BuildConfig(CollectAppinfoDataWorker$30559$values result);
}
