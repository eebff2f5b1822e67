/*
 * A text view that draws its text in the bundled icon font and can be turned about its own centre.
 * The angle is kept in a field and applied to the canvas on each draw.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.dalmenia.betdroid_lib.R;

public class ThemesFontIconTextView extends AppCompatTextView {

    private float rotationAngle;


    public ThemesFontIconTextView(Context context) {
        super(context);
        initialize(context);
    }

    public ThemesFontIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ThemesFontIconTextView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
        initialize(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // save and restore bracket the rotation so it never carries over into later drawing on the
        // same canvas.
        canvas.save();

        // The pivot uses integer halves, so a 25-pixel width pivots at 12; rotationAngle is in
        // degrees and starts at 0.
        canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);

        super.onDraw(canvas);

        canvas.restore();
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        // invalidate schedules a redraw, so the new angle shows without any other change.
        invalidate();
    }

    private void initialize(Context context) {
        setTypeface(ResourcesCompat.getFont(context, R.font.themeicons));
    }
}
