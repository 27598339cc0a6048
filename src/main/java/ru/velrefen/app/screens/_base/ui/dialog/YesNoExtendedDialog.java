/*
 * Shows a confirmation dialog with an optional icon, title, body text and up to two buttons, all
 * described by an arguments Bundle. The static open methods build that Bundle through newInstance
 * and getInitBundle and show the dialog under TAG. onCreateView and onStart style the window, and
 * onViewCreated reads the arguments back and hides each part whose value is missing. A button
 * click reports the stored request code to the host that implements ActionListener, then closes
 * the dialog.
 */
package ru.velrefen.app.screens._base.ui.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ru.velrefen.R;

public class YesNoExtendedDialog extends DialogFragment {

    /**
     * Used as the fragment tag for every show call, including the warning subclass's, so both
     * dialogs share one tag in the fragment manager.
     */
    public static final String TAG = YesNoExtendedDialog.class.getName();

    /**
     * Argument keys. onViewCreated reads each with a default: -1 for the icon, 0 for the colour
     * and request code, and an empty string for text. A key left out of the Bundle therefore hides
     * or skips that part.
     */
    public static final String ARG_ICON = "YesNoExtendedDialog.ARG_ICON";
    public static final String ARG_TITLE = "YesNoExtendedDialog.ARG_TITLE";
    public static final String ARG_TEXT = "YesNoExtendedDialog.ARG_TEXT";
    public static final String ARG_YES_BUTTON_LABEL = "YesNoExtendedDialog.ARG_YES_BUTTON_LABEL";
    public static final String ARG_YES_BUTTON_COLOR = "YesNoExtendedDialog.ARG_YES_BUTTON_COLOR";
    public static final String ARG_NO_BUTTON_LABEL = "YesNoExtendedDialog.ARG_NO_BUTTON_LABEL";
    public static final String ARG_REQUEST_CODE = "YesNoExtendedDialog.ARG_REQUEST_CODE";

    /**
     * Bound in onViewCreated and protected so a subclass can restyle them after calling super;
     * they are null before the view exists.
     */
    protected ImageView iconView;
    protected TextView titleView;
    protected TextView textView;
    protected Button yesButton;
    protected TextView noButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is set up here, before the layout is inflated, because requestFeature must be
        // called before the dialog's content is set.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets only the inflated layout's own background show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // attachToRoot is false because the DialogFragment places the returned view into the
        // dialog itself.
        return inflater.inflate(R.layout.dialog_yes_no_extended, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        iconView = view.findViewById(R.id.icon);
        titleView = view.findViewById(R.id.title);
        textView = view.findViewById(R.id.text);
        yesButton = view.findViewById(R.id.yes_button);
        noButton = view.findViewById(R.id.no_button);

        int icon = getArguments().getInt(ARG_ICON, -1);

        String title = getArguments().getString(ARG_TITLE, "");
        String text = getArguments().getString(ARG_TEXT, "");
        String yesButtonText = getArguments().getString(ARG_YES_BUTTON_LABEL, "");
        int yesButtonColor = getArguments().getInt(ARG_YES_BUTTON_COLOR, 0);
        String noButtonText = getArguments().getString(ARG_NO_BUTTON_LABEL, "");

        // Any value from 0 up is treated as a drawable resource and the view is shown. Only a
        // negative value, such as the -1 default, hides it.
        if (icon > -1) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Each text is parsed as HTML, so markup such as bold tags renders and a literal less-than
        // sign must be escaped. A null or empty string removes the view with GONE so the layout
        // closes the gap.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Html.fromHtml(title));
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(text));
        } else {
            textView.setVisibility(View.GONE);
        }

        // A button without a label is hidden, so passing null for noButtonText gives a
        // single-button dialog.
        if (!TextUtils.isEmpty(yesButtonText)) {
            yesButton.setVisibility(View.VISIBLE);
            yesButton.setText(Html.fromHtml(yesButtonText));
            // The host is told before dismiss runs. The request code is read at click time and is
            // 0 if it was never stored.
            yesButton.setOnClickListener(v -> {
                yesButtonClicked(getArguments().getInt(ARG_REQUEST_CODE));
                dismiss();
            });
            // 0 is the value read when the colour key is absent, as with the open overload that
            // takes no colour, and it keeps the layout's own button background. Any other value is
            // resolved as a colour resource.
            if (yesButtonColor != 0) {
                yesButton.setBackgroundColor(ContextCompat.getColor(requireContext(), yesButtonColor));
            }
        } else {
            yesButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(noButtonText)) {
            noButton.setVisibility(View.VISIBLE);
            noButton.setText(Html.fromHtml(noButtonText));
            noButton.setOnClickListener(v -> {
                noButtonClicked(getArguments().getInt(ARG_REQUEST_CODE));
                dismiss();
            });
        } else {
            noButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Applied in onStart, once the dialog window exists. MATCH_PARENT width with WRAP_CONTENT
        // height makes the dialog fill the available width and only as tall as its content.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();

            if (window != null) {
                window.setLayout(MATCH_PARENT, WRAP_CONTENT);
            }
        }
    }

    /**
     * Routes to the parent fragment when there is one, otherwise to the activity. If that host
     * does not implement ActionListener, the click only closes the dialog. When a parent fragment
     * exists, the activity is not tried as a fallback.
     */
    private void yesButtonClicked(int requestCode) {
        if (getParentFragment() != null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof ActionListener) {
                ((ActionListener) parentFragment).onYesClicked(requestCode);
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof ActionListener) {
                ((ActionListener) activity).onYesClicked(requestCode);
            }
        }
    }

    /**
     * Same routing as yesButtonClicked, but calls onNoClicked.
     */
    private void noButtonClicked(int requestCode) {
        if (getParentFragment() != null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof ActionListener) {
                ((ActionListener) parentFragment).onNoClicked(requestCode);
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof ActionListener) {
                ((ActionListener) activity).onNoClicked(requestCode);
            }
        }
    }

    /**
     * Shows the dialog without a custom yes-button colour. show commits a fragment transaction,
     * and the fragment manager can throw IllegalStateException, for example once its state has
     * been saved. That exception is swallowed, so the dialog is simply not shown.
     */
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
     * Same as the other open, except that yesButtonColor is stored and applied as the yes button's
     * background colour; pass 0 to keep the default.
     */
    public static void open(@NonNull FragmentManager fragmentManager,
                            @DrawableRes int icon,
                            @Nullable String title,
                            @Nullable String text,
                            @Nullable String yesButtonText,
                            @ColorRes int yesButtonColor,
                            @Nullable String noButtonText,
                            int requestCode) {
        try {
            newInstance(icon,
                    title,
                    text,
                    yesButtonText,
                    yesButtonColor,
                    noButtonText,
                    requestCode)
                    .show(fragmentManager, TAG);
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    /**
     * Input goes through setArguments because a recreated fragment gets back its arguments Bundle
     * but not constructor values.
     */
    protected static YesNoExtendedDialog newInstance(@DrawableRes int icon,
                                                     @Nullable String title,
                                                     @Nullable String text,
                                                     @Nullable String yesButtonText,
                                                     @Nullable String noButtonText,
                                                     int requestCode) {
        YesNoExtendedDialog dialog = new YesNoExtendedDialog();
        dialog.setArguments(getInitBundle(icon,
                title,
                text,
                yesButtonText,
                noButtonText,
                requestCode));
        return dialog;
    }

    protected static YesNoExtendedDialog newInstance(@DrawableRes int icon,
                                                     @Nullable String title,
                                                     @Nullable String text,
                                                     @Nullable String yesButtonText,
                                                     @ColorRes int yesButtonColor,
                                                     @Nullable String noButtonText,
                                                     int requestCode) {
        YesNoExtendedDialog dialog = new YesNoExtendedDialog();
        dialog.setArguments(getInitBundle(icon,
                title,
                text,
                yesButtonText,
                yesButtonColor,
                noButtonText,
                requestCode));
        return dialog;
    }

    /**
     * Leaves ARG_YES_BUTTON_COLOR out, so onViewCreated reads 0 and keeps the layout's button
     * background. Null strings stored here are read back as the empty-string default.
     */
    protected static Bundle getInitBundle(@DrawableRes int icon,
                                          @Nullable String title,
                                          @Nullable String text,
                                          @Nullable String yesButtonText,
                                          @Nullable String noButtonText,
                                          int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ICON, icon);
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_TEXT, text);
        bundle.putString(ARG_YES_BUTTON_LABEL, yesButtonText);
        bundle.putString(ARG_NO_BUTTON_LABEL, noButtonText);
        bundle.putInt(ARG_REQUEST_CODE, requestCode);
        return bundle;
    }

    /**
     * Same keys as the other overload, plus the yes-button colour resource.
     */
    protected static Bundle getInitBundle(@DrawableRes int icon,
                                          @Nullable String title,
                                          @Nullable String text,
                                          @Nullable String yesButtonText,
                                          @ColorRes int yesButtonColor,
                                          @Nullable String noButtonText,
                                          int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ICON, icon);
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_TEXT, text);
        bundle.putString(ARG_YES_BUTTON_LABEL, yesButtonText);
        bundle.putInt(ARG_YES_BUTTON_COLOR, yesButtonColor);
        bundle.putString(ARG_NO_BUTTON_LABEL, noButtonText);
        bundle.putInt(ARG_REQUEST_CODE, requestCode);
        return bundle;
    }

    /**
     * Both button clicks end here. An IllegalStateException from the fragment manager, such as one
     * thrown after its state is saved, is ignored rather than crashing the click handler.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    /**
     * Implemented by the hosting fragment or activity to learn which button closed the dialog; the
     * request code tells apart several dialogs opened by one host.
     */
    public interface ActionListener {

        void onYesClicked(int requestCode);

        void onNoClicked(int requestCode);

    }

}
