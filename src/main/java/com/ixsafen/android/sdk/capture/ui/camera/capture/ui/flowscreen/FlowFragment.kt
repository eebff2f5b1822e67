package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import androidx.fragment.app.Fragment

/** A screen of a capture flow, shown over the camera preview. */
open class FlowFragment : Fragment()
