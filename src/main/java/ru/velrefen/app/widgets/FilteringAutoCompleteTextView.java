/*
 * Exposes the view's suggestion filtering so outside code can refresh the dropdown for the text
 * already entered.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class FilteringAutoCompleteTextView extends AppCompatAutoCompleteTextView {

	public FilteringAutoCompleteTextView(Context context) {
		super(context);
	}

	public FilteringAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void performFiltering(CharSequence text, int keyCode) {
		super.performFiltering(text, keyCode);
	}

	/**
	 * Filters on the current text with key code 0, so no particular key is reported as the
	 * trigger.
	 */
	public void performFiltering() {
		performFiltering(getText(), 0);
	}

}
