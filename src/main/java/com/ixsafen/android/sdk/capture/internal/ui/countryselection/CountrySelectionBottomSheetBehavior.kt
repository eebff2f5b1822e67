/*
 * Makes a Material bottom sheet that stays where its code places it, because every touch and
 * nested-scroll callback is overridden to do nothing or to decline. Its only constructor has the
 * (Context, AttributeSet) form that layout inflation uses.
 */
package com.ixsafen.android.sdk.capture.internal.ui.countryselection

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * This BottomSheetBehaviour ignores all touch and nested scroll events of the bottom sheet,
 * so that it cannot be dragged.
 */
internal class CountrySelectionBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet) : BottomSheetBehavior<V>(context, attrs) {

    /**
     * Returning false means the behavior never takes over a gesture, so touches are passed on to
     * the sheet's own children, such as a list.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean = false

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean = false

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        return
    }

    /**
     * Declining every nested scroll lets a scrolling child inside the sheet scroll itself without
     * moving the sheet; the pre-scroll, pre-fling and stop overrides do nothing if they are
     * called.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean =
        false

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean = false

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        return
    }
}
