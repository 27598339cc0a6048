/*
 * Base for dialog fragments without a title. Subclasses supply either a ready view through
 * getLayoutView or a layout resource through getLayoutId, then call createCustomView to get the
 * content view.
 */
package ru.velrefen.app.screens._base.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ru.velrefen.R;

public abstract class BaseDialog extends DialogFragment {

    protected int getLayoutId() { return -1; };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AnimatedDialogsTheme);
    }

    protected View createCustomView(LayoutInflater inflater, ViewGroup container) {
        View v;
        Window w = getDialog().getWindow();
        if (w != null) w.requestFeature(Window.FEATURE_NO_TITLE);

        v = getLayoutView(inflater, container);
        // A view returned by getLayoutView is used first. Only when it is null is the layout id
        // inflated.
        if (v == null) v = inflater.inflate(getLayoutId(), container, false);

        return v;
    }

    protected View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

}
