package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.EmailValidationTextWatcher;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.Validation;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.ThemesFontIconTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NevadaHelpersTest {

    /**
     * A context with the app theme, so the AppCompat views and theme attributes resolve.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void emailWatcherMarksTheFieldValidOrInvalid() {
        AppCompatEditText edit = new AppCompatEditText(context);
        List<String> forwarded = new ArrayList<>();
        // The watcher forwards every change, valid or not, to the callback.
        edit.addTextChangedListener(new EmailValidationTextWatcher(edit, e -> forwarded.add(e.toString())));
        int green = ContextCompat.getColor(context, R.color.green);
        int red = ContextCompat.getColor(context, R.color.red);

        edit.setText("player@example.com");
        assertNull(edit.getError());
        // Index 2 is the right-hand compound drawable, which is set when the address is valid.
        assertNotNull(edit.getCompoundDrawables()[2]);
        assertEquals(green, ViewCompat.getBackgroundTintList(edit).getDefaultColor());

        // An empty field counts as invalid, not as untouched.
        for (String invalid : new String[] {"player@", ""}) {
            edit.setText(invalid);
            assertEquals("Invalid email address", String.valueOf(edit.getError()));
            assertEquals(red, ViewCompat.getBackgroundTintList(edit).getDefaultColor());
        }
        assertEquals(List.of("player@example.com", "player@", ""), forwarded);
    }

    @Test
    public void validationRules() {
        assertTrue(Validation.hasSpecialCharacters("ab<c"));
        assertFalse(Validation.hasSpecialCharacters("abc1"));
        // True when any lowercase letter is present: "ABc" passes, "ABC1" does not.
        assertTrue(Validation.isLowerCase("ABc"));
        assertFalse(Validation.isLowerCase("ABC1"));
        // True when any uppercase letter is present.
        assertTrue(Validation.isUpperCase("abC"));
        assertFalse(Validation.isUpperCase("abc"));
        // Letters only; a single digit makes it fail.
        assertTrue(Validation.isValidALphabet("Nevada"));
        assertFalse(Validation.isValidALphabet("Nevada1"));
        // Digits only; a leading zero is accepted.
        assertTrue(Validation.isValidNumeric("0123"));
        assertFalse(Validation.isValidNumeric("12a"));
        assertTrue(Validation.isValidEmail("a.b@example.co"));
        assertFalse(Validation.isValidEmail("a.b@"));
    }

    @Test
    public void iconViewUsesTheIconFont() {
        ThemesFontIconTextView icon = new ThemesFontIconTextView(context);
        assertNotNull(icon.getTypeface());
        assertEquals(ResourcesCompat.getFont(context, R.font.themeicons), icon.getTypeface());
    }
}
