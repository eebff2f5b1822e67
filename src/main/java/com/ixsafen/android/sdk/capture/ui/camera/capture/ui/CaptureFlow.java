/*
 * Callbacks a capture flow uses to drive its host activity: showing FlowFragment screens, starting
 * and stopping image or video capture, toggling loading progress, showing error dialogs,
 * requesting permissions and finishing with or without a result. Because it extends
 * OverlayView.Listener, an implementer also receives overlay events. Query methods return the
 * activity lifecycle, a shown screen by tag, camera view metrics and the directory for captured
 * files.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView;
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements;
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ToolbarConfig;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.FlowFragment;
import com.ixsafen.android.sdk.capture.upload.ErrorType;

import java.io.File;
import java.util.List;

import kotlin.Pair;

public interface CaptureFlow extends OverlayView.Listener {
    /**
     * enterAnim and exitAnim are boxed Integers, so callers can pass null for either.
     */
    void showScreen(FlowFragment fragment, String tag, Integer enterAnim, Integer exitAnim);

    void stopVideoCapture();

    Lifecycle getActivityLifecycle();

    void showMessage(int title, int text, ErrorDialogFeature.Listener listener);

    void requestForPermissions(List<String> permissions);

    void setTheme(ThemeStyle theme);

    void captureImage();

    void hideLoadingProgress();

    void showLoadingProgress();

    void setToolbarConfig(ToolbarConfig config);

    void finishActivityWithResult(int resultCode, Intent data);

    void startVideoCapture();

    void finishActivity();

    void showFileUploadErrorDialog(ErrorType errorType);

    void onStorageThresholdReached();

    void showFilesNotFoundErrorDialog();

    void setCameraRequirements(CameraRequirements requirements);

    Fragment findScreenByTag(final String tag);

    /**
     * A raw Pair, so its element types are unchecked and callers must cast them.
     */
    Pair getCameraViewMetrics();

    void cleanUpCaptureSession(String... paths);

    File getCapturedFilesDir();
}
