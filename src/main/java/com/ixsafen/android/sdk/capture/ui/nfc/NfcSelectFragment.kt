package com.ixsafen.android.sdk.capture.ui.nfc

import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor

class NfcSelectFragment : Fragment() {
    /**
     * Must be assigned before first use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsInteractor: AnalyticsInteractor
}
