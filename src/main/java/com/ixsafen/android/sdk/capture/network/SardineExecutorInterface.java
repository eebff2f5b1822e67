/*
 * Declares setup from a Token and Context, and an upload that reports through a success callback
 * or an Exception-taking error callback.
 */
package com.ixsafen.android.sdk.capture.network;

import android.content.Context;

import com.ixsafen.api.client.token.Token;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SardineExecutorInterface {
    void initializeSardine(Token token, Context context);

    void upload(Function0<Unit> onSuccess, Function1<? super Exception, Unit> onError);
}
