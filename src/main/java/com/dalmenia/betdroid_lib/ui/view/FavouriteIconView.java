package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalmenia.betdroid_lib.R;

/** One star of a RatingContainer: filled when checked, empty otherwise. */
public class FavouriteIconView extends AppCompatImageView {

    public FavouriteIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every star starts empty, overriding any image set in the layout.
        setChecked(false);
    }

    /**
     * Both drawables must exist in the library's resources.
     */
    public void setChecked(boolean checked) {
        setImageResource(checked ? R.drawable.rta_star_enabled : R.drawable.rta_star_disabled);
    }
}
