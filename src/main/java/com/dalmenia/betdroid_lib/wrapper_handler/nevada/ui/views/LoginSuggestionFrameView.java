package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;

import com.dalmenia.betdroid_lib.databinding.LogginSuggestionFrameBinding;

/**
 * One frame of the login-suggestion dialog: the loggin_suggestion_frame layout, whose content
 * text the dialog's binding sets through loadImage.
 */
public class LoginSuggestionFrameView extends FrameLayout {
    private final LogginSuggestionFrameBinding binding;

    public LoginSuggestionFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to the parent adds the inflated layout as this frame's child, so no addView is
        // needed.
        binding = LogginSuggestionFrameBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Despite its name, this attribute sets text. The binding calls it with the view and the bound
     * string, and a null string shows empty text.
     */
    @BindingAdapter("loadImage")
    public static void loadImage(LoginSuggestionFrameView view, String content) {
        view.binding.contentText.setText(content);
    }
}
