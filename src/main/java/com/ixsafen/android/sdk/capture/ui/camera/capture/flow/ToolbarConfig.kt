package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import androidx.annotation.StringRes

/**
 * The subtitle is optional and defaults to none.
 */
class ToolbarConfig(@StringRes val titleResId: Int, val subtitle: CharSequence? = null)
