/*
 * Edit text that moves the caret to the end of its text on every selection change.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AlwaysEndCursorEditText extends AppCompatEditText {

    public AlwaysEndCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysEndCursorEditText(Context context) {
        super(context);
    }

    public AlwaysEndCursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A tap or a dragged range collapses to a caret after the last character, so editing can
     * happen only at the end.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        setSelection(getText().length());
    }
}
