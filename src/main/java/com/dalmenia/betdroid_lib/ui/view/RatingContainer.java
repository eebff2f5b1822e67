package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of rating stars of the rate-the-app sheet.
 */
public class RatingContainer extends LinearLayout {
    public RatingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
