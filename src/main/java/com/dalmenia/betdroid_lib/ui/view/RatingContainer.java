package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of rating stars of the rate-the-app sheet. A touch or a slide over the row reports the
 * star under the finger.
 */
public class RatingContainer extends LinearLayout {

    /** num is the zero-based index of the touched star. */
    public interface SlideListener {
        void onChildTouch(int num);
    }

    private SlideListener slideListener;

    public RatingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking every touch keeps it from the stars, so the row alone decides which star was hit.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int i = 0; slideListener != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The left edge counts and the right does not, so a shared border counts once. Touches
            // in gaps or beyond the stars report nothing.
            if (event.getX() >= child.getLeft() && event.getX() < child.getRight()) {
                slideListener.onChildTouch(i);
                break;
            }
        }
        // Returns true even with no listener, so the row keeps getting the move events that make
        // sliding work.
        return true;
    }
}
