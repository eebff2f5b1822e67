/*
 * Checks an email field on every edit and shows the result on the field itself. afterTextChanged
 * runs the whole text through isValidEmail, and changeDrawable then sets the trailing icon, the
 * error popup and the background tint. Only after that is the supplied TextChangeWatcher told of
 * the change, so the caller always sees the field already restyled.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.dalmenia.betdroid_lib.R;

public class EmailValidationTextWatcher implements TextWatcher {

    private AppCompatEditText editText;
    private TextChangeWatcher textChangeWatcher;

    /**
     * editText is the view that gets restyled, and textChangeWatcher is called after each edit
     * with no null check, so both must be given.
     */
    public EmailValidationTextWatcher(AppCompatEditText editText, TextChangeWatcher textChangeWatcher) {
        this.editText =editText;
        this.textChangeWatcher =textChangeWatcher;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Not used
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field fails the pattern as well, so clearing the text turns the field red and
        // shows the error.
        String email = s.toString();
        boolean isValidEmail = isValidEmail(email);
        String errorMessage = "Invalid email address";
        changeDrawable(isValidEmail,errorMessage);
        textChangeWatcher.afterTextChanged(s);
    }

    /**
     * Each call rebuilds the trailing icon and the tint from scratch, so the look always follows
     * the latest text and never an earlier state.
     */
    private void changeDrawable(boolean isValidEmail,String errorMessage) {

        Drawable initialDrawable = ContextCompat.getDrawable(editText.getContext(), R.drawable.ic_baseline_person_24);
        Drawable[] drawables = editText.getCompoundDrawables();
        Drawable leftDrawable = drawables[0]; // Get the current drawable
        Drawable topDrawable = drawables[1]; // Get the current drawable
        Drawable rightDrawable = drawables[2]; // Get the current drawable
        Drawable bottomDrawable = drawables[3]; // Get the current drawable
        if (isValidEmail) {
            // Change the drawable and its color to green
            Drawable drawable = ContextCompat.getDrawable(editText.getContext(), R.drawable.success);
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(editText.getContext(), R.color.nv_transaction_sucess));

            // Set the new drawable as the right drawable
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

            // Change the edit text border color to green
            ColorStateList colorStateList = ContextCompat.getColorStateList(editText.getContext(), R.color.green);
            ViewCompat.setBackgroundTintList(editText, colorStateList);
        } else {

            editText.setError(errorMessage);


            // the success icon goes; the error shows its own
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            // Change the edit text border color to red
            ColorStateList colorStateList = ContextCompat.getColorStateList(editText.getContext(), R.color.red);
            ViewCompat.setBackgroundTintList(editText, colorStateList);
        }
    }

    public interface TextChangeWatcher {
         void afterTextChanged(Editable editable);
    }

    public static boolean isValidEmail(String email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
