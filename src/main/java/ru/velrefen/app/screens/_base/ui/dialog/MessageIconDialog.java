/*
 * Shows a dialog that cannot be cancelled, with an icon, an optional HTML title and message, and
 * one labelled button. The four open variants differ in two ways. One is the host: an activity's
 * manager or a fragment's child manager. The other is what is stored: an int request code or a
 * String error code. newInstance packs everything into the arguments, and onViewCreated reads it
 * back. A button click reports to the parent fragment if there is one, else to the activity,
 * through DialogButtonClickListener, and then dismisses.
 */
package ru.velrefen.app.screens._base.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.velrefen.R;

public class MessageIconDialog extends DialogFragment {

    public static final String TAG = MessageIconDialog.class.getName();

    public static final String ARG_ICON_ID = "ARG_ICON_ID";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_MSG = "ARG_MSG";
    public static final String ARG_BUTTON_LABEL = "ARG_BUTTON_LABEL";
    public static final String ARG_REQUEST_CODE = "MessageIconDialog.ARG_REQUEST_CODE";
    public static final String ARG_ERROR_CODE = "MessageIconDialog.ARG_ERROR_CODE";

    public static void open(AppCompatActivity activity, @DrawableRes int iconId, String title, String msg, String buttonLabel, int requestCode) {
        // Failures while showing, such as an IllegalStateException after state is saved, are
        // printed and swallowed, so the dialog just does not appear.
        try {
            MessageIconDialog dialog = newInstance(iconId, title, msg, buttonLabel, requestCode);
            dialog.show(activity.getSupportFragmentManager(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores errorCode in place of a request code. Bundle.getInt returns 0 for a missing key, so
     * the button callback of such a dialog receives 0.
     */
    public static void open(AppCompatActivity activity, @DrawableRes int iconId, String title, String msg, String buttonLabel, String errorCode) {
        try {
            MessageIconDialog dialog = newInstance(iconId, title, msg, buttonLabel, errorCode);
            dialog.show(activity.getSupportFragmentManager(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void open(Fragment fragment, @DrawableRes int iconId, String title, String msg, String buttonLabel, int requestCode) {
        try {
            MessageIconDialog dialog = newInstance(iconId, title, msg, buttonLabel, requestCode);
            dialog.show(fragment.getChildFragmentManager(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void open(Fragment fragment, @DrawableRes int iconId, String title, String msg, String buttonLabel, String errorCode) {
        try {
            MessageIconDialog dialog = newInstance(iconId, title, msg, buttonLabel, errorCode);
            dialog.show(fragment.getChildFragmentManager(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        Window w = getDialog().getWindow();
        if (w != null) {
            w.requestFeature(Window.FEATURE_NO_TITLE);
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        v = inflater.inflate(R.layout.dialog_icon, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps do not close it; only the button does.
        setCancelable(false);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(getArguments().getInt(ARG_ICON_ID));
        TextView tvTitle = view.findViewById(R.id.title);
        // An empty or missing title hides its view with GONE, so it takes no space. The message
        // below follows the same rule.
        Spanned title = Html.fromHtml(getArguments().getString(ARG_TITLE, ""));
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        TextView tvMsg = view.findViewById(R.id.message);
        Spanned msg = Html.fromHtml(getArguments().getString(ARG_MSG, ""));
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
        // Lets the message scroll when its text is longer than the TextView can show.
        tvMsg.setMovementMethod(new ScrollingMovementMethod());
        ((Button) view.findViewById(R.id.button)).setText(getArguments().getString(ARG_BUTTON_LABEL, ""));


        view.findViewById(R.id.button).setOnClickListener(v -> {
            // The listener is found at click time. The parent fragment wins when the dialog was
            // shown through a child manager. A host that does not implement the interface gets no
            // call, but the dialog still closes.
            if (getParentFragment() != null) {
                Fragment fragment = getParentFragment();
                if (fragment instanceof DialogButtonClickListener) {
                    ((DialogButtonClickListener) fragment).onButtonClicked(getArguments().getInt(ARG_REQUEST_CODE));
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof DialogButtonClickListener) {
                    ((DialogButtonClickListener) activity).onButtonClicked(getArguments().getInt(ARG_REQUEST_CODE));
                }
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Stretches the window to the full width with a height that fits its content. This
                // is done in onStart, once the dialog's window exists.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Stores the request code that the button click later passes back. No error code is set.
     */
    protected static MessageIconDialog newInstance(@DrawableRes int iconId, String title, String msg, String buttonLabel, int requestCode) {
        MessageIconDialog dialog = new MessageIconDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ICON_ID, iconId);
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MSG, msg);
        bundle.putString(ARG_BUTTON_LABEL, buttonLabel);
        bundle.putInt(ARG_REQUEST_CODE, requestCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Stores errorCode and no request code, so the button click passes 0.
     */
    protected static MessageIconDialog newInstance(@DrawableRes int iconId, String title, String msg, String buttonLabel, String errorCode) {
        MessageIconDialog dialog = new MessageIconDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ICON_ID, iconId);
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MSG, msg);
        bundle.putString(ARG_BUTTON_LABEL, buttonLabel);
        bundle.putString(ARG_ERROR_CODE, errorCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Implemented by the host fragment or activity. requestCode is the value the opener passed, or
     * 0 for dialogs opened with an error code.
     */
    public interface DialogButtonClickListener {
        void onButtonClicked(int requestCode);
    }

}
