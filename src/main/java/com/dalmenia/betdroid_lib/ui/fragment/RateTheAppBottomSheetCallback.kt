/*
 * Listens to the rate-the-app bottom sheet and, when the sheet reaches the hidden state, reports a
 * cancel action through the fragment's handleDismiss before marking the fragment's dismissal as
 * handled; slide offsets are ignored.
 */
package com.dalmenia.betdroid_lib.ui.fragment

import android.view.View
import com.dalmenia.kibana.model.KibanaEnumType
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RateTheAppBottomSheetCallback(
    private val fragment: RateTheAppBottomSheetDialogFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.handleDismiss(KibanaEnumType.ClickActionType.HandleCancel.name)
            fragment.isDismissHandled = true
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
