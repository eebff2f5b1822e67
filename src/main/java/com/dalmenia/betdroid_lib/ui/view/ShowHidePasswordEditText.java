package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The password field of the change-password and Nevada login layouts.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {
    /**
     * Only the constructor used for XML inflation is provided.
     */
    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
