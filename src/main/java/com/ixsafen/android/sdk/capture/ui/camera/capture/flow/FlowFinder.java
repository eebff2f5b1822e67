/*
 * Maps an Intent to a BaseFlow; implementations decide which one.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow;

import android.content.Intent;

public interface FlowFinder {
    BaseFlow findFlow(final Intent intent);
}
