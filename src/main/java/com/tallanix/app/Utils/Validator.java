package com.tallanix.app.Utils;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks on the trimmed text of an input field.
 */
public class Validator {

    /**
     * The shortest password accepted, as error_passwordLenght states.
     */
    static final int MIN_PASSWORD_LENGTH = 6;

    public static boolean checkEmpty(EditText editText) {
        return !text(editText).isEmpty();
    }

    public static boolean checkEmail(EditText editText) {
        return Patterns.EMAIL_ADDRESS.matcher(text(editText)).matches();
    }

    public static boolean checkLength(EditText editText) {
        return text(editText).length() >= MIN_PASSWORD_LENGTH;
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
