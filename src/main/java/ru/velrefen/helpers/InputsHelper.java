/*
 * Shows and hides the soft keyboard through the system InputMethodManager, and filters EditText
 * input so it stays a signed decimal with a bounded number of digits on each side of the point.
 */
package ru.velrefen.helpers;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputsHelper {

    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so the call
        // does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // Accepts an optional minus, up to digitsBeforeZero digits and an optional dot
            // followed by up to digitsAfterZero digits, or else a lone dot or an empty text; with
            // (3, 2), "-12.34" passes and "1234" fails.
            mPattern = Pattern.compile("-?[0-9]{0," + (digitsBeforeZero) + "}+((\\.[0-9]{0," + (digitsAfterZero) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence insertedString = source.subSequence(start, end);
            // This is the text as it would read after the edit: dest before dstart, then the
            // inserted slice, then dest from dend on.
            String oldString = dest.subSequence(0, dstart) + insertedString.toString() + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(oldString);
            if (matcher.matches()) {
                return null;
            }
            // An empty source means a deletion, and returning the removed slice puts it back, so
            // with (3, 2) deleting the dot from "12.34" is undone.
            if(TextUtils.isEmpty(source))
            {
                return  dest.subSequence(dstart, dend);
            }
            else {
                // A rejected insertion is dropped, so with two decimals, typing "5" after "12.34"
                // is ignored.
                return "";
            }
        }
    }
}
