/*
 * Variant of the confirmation dialog whose yes button is restyled with a red rounded background
 * and an accent text colour after the base class has bound the view. Its static open and
 * newInstance hide the base versions with the same signature. Calling open on this class therefore
 * creates this subclass while reusing the base Bundle keys and TAG.
 */
package ru.velrefen.app.screens._base.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import ru.velrefen.R;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class YesNoExtendedWarningDialog extends YesNoExtendedDialog {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super must run first: it binds yesButton and may set a background colour, which the
        // drawable below then replaces.
        super.onViewCreated(view, savedInstanceState);
        yesButton.setBackgroundResource(R.drawable.red_rounded_button);
        // A colour state list lets the text colour differ by button state.
        yesButton.setTextColor(ContextCompat.getColorStateList(VelrefenSdkConfigManager.INSTANCE.getApplicationContext(), R.color.accent_button_text_color));
    }

    public static void open(@NonNull FragmentManager fragmentManager,
                            @DrawableRes int icon,
                            @Nullable String title,
                            @Nullable String text,
                            @Nullable String yesButtonText,
                            @Nullable String noButtonText,
                            int requestCode) {
        try {
            newInstance(icon,
                    title,
                    text,
                    yesButtonText,
                    noButtonText,
                    requestCode)
                    .show(fragmentManager, TAG);
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    /**
     * Static methods are not overridden, so open above reaches this version only because it is
     * called from this class.
     */
    protected static YesNoExtendedDialog newInstance(@DrawableRes int icon,
                                                     @Nullable String title,
                                                     @Nullable String text,
                                                     @Nullable String yesButtonText,
                                                     @Nullable String noButtonText,
                                                     int requestCode) {
        YesNoExtendedDialog dialog = new YesNoExtendedWarningDialog();
        dialog.setArguments(getInitBundle(icon,
                title,
                text,
                yesButtonText,
                noButtonText,
                requestCode));
        return dialog;
    }

}
