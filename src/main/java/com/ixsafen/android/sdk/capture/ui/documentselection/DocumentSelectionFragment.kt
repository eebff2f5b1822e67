package com.ixsafen.android.sdk.capture.ui.documentselection

import androidx.fragment.app.Fragment

class DocumentSelectionFragment : Fragment() {
    /**
     * Must be assigned before first use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DocumentSelectionPresenter
}
