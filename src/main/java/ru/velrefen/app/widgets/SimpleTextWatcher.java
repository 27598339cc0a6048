package ru.velrefen.app.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher with empty methods, so a listener overrides only the callback it needs.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    /**
     * Set by a watcher while it changes the text itself, so the change it makes is not handled again.
     */
    protected boolean mInsideLoop;

    /**
     * Empty bodies let a subclass override only afterTextChanged, as the view holders here do.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
