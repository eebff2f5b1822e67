/*
 * Static string checks for form input, built on regular expressions. Some helpers search for a
 * pattern anywhere in the text, others require the whole text to match, and each call compiles its
 * pattern anew.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util;

import android.util.Patterns;

import java.util.regex.Pattern;

public class Validation {

    public Validation() {
    }


    public static final String EmailNameRule = "";

    public static final String MinMaxlengthRule = "";

    public static final String NumericRegex="[0-9]+";

    public static final String SpecialCharactersRegex = "[<>&%']|[\"]";
    public static final String LowercaseRegex = "(?=.*[a-z])";
    public static final String UppercaseRegex ="(?=.*[A-Z])";
    public static final String AlphabetsRegex="[a-zA-Z]+";

    /**
     * Pattern.toString returns the regex source, so isValidEmail applies the same rules as
     * Patterns.EMAIL_ADDRESS.
     */
    public static final String EmailAddressValidationPattern = Patterns.EMAIL_ADDRESS.toString();


    /**
     * True if any one of < > & % ' or " appears anywhere; for example "a&b" gives true.
     */
    public static boolean hasSpecialCharacters(String s) {
        return Pattern.compile(SpecialCharactersRegex).matcher(s).find();
    }

    // The lookahead regexes are zero-width, so they are searched for rather than matched whole
    public static boolean isLowerCase(String s) {
        return Pattern.compile(LowercaseRegex).matcher(s).find();
    }

    public static boolean isUpperCase(String s) {
        return Pattern.compile(UppercaseRegex).matcher(s).find();
    }

    /**
     * Whole-string match of ASCII letters only, so "abc1" and "" both give false, and accented
     * letters fail.
     */
    public static boolean isValidALphabet(String s) {
        return Pattern.matches(AlphabetsRegex, s);
    }

    /**
     * Digits only, at least one: "0123" passes, while "-1" and "1.5" fail.
     */
    public static boolean isValidNumeric(String s) {
        return Pattern.matches(NumericRegex, s);
    }





    public static boolean isValidEmail(String email) {
        return Pattern.matches(EmailAddressValidationPattern, email);
    }

}
