/*
 * Supplies one plain executor and two executor services to the callers that need them.
 */
package com.velvetec.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    Executor getExecutor();

    ExecutorService getExecutorService();

    ExecutorService getFinalExecutorService();
}
