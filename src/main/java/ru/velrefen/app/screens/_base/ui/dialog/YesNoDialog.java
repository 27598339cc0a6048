/*
 * Shows a confirm dialog with HTML text and two HTML button labels, all read from the arguments in
 * onCreateView. OK reports the request code through DialogOkListener and cancel through
 * DialogCancelListener. Each goes to the parent fragment if there is one, else to the activity,
 * and then the dialog dismisses. open shows the dialog on either an activity's manager or a
 * fragment's child manager, and that choice decides which one receives the callbacks. A host that
 * implements only one interface hears only that button.
 */
package ru.velrefen.app.screens._base.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.velrefen.R;

public class YesNoDialog extends DialogFragment {

    public static final String TAG = YesNoDialog.class.getName();

    public static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Key for the yes button's label text, filled from the yes argument of newInstance.
     */
    public static final String ARG_REQUEST_YES_CODE = "ARG_YES_BUTTON_LABEL";
    /**
     * Key for the no button's label text, filled from the no argument of newInstance.
     */
    public static final String ARG_REQUEST_NO_CODE = "ARG_NO_BUTTON_LABEL";
    public static final String ARG_REQUEST_CODE = "ARG_REQUEST_CODE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        Window w = getDialog().getWindow();
        // Window features must be requested before content is set, so this comes before inflating.
        if (w != null) w.requestFeature(Window.FEATURE_NO_TITLE);
        v = inflater.inflate(R.layout.dialog_yes_no, container, false);
        ((TextView) v.findViewById(R.id.text)).setText(Html.fromHtml(getArguments().getString(ARG_TEXT, "")));
        ((Button) v.findViewById(R.id.ok_button)).setText(Html.fromHtml(getArguments().getString(ARG_REQUEST_YES_CODE, "")));
        ((Button) v.findViewById(R.id.cancel_button)).setText(Html.fromHtml(getArguments().getString(ARG_REQUEST_NO_CODE, "")));

        // Both buttons send the same ARG_REQUEST_CODE value, so the receiver tells the dialogs
        // apart by it and tells the answers apart by which callback runs.
        v.findViewById(R.id.ok_button).setOnClickListener(view -> {
            if (getParentFragment() != null) {
                Fragment fragment = getParentFragment();
                if (fragment instanceof DialogOkListener) {
                    ((DialogOkListener) fragment).onOkClicked(getArguments().getInt(ARG_REQUEST_CODE));
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof DialogOkListener) {
                    ((DialogOkListener) activity).onOkClicked(getArguments().getInt(ARG_REQUEST_CODE));
                }
            }
            // dismiss can throw IllegalStateException when the host's state is already saved. It
            // is ignored so the click does not crash.
            try {
                dismiss();
            } catch (IllegalStateException ignore) {

            }
        });
        // Mirrors the OK handler, but calls DialogCancelListener.
        v.findViewById(R.id.cancel_button).setOnClickListener(view -> {
            if (getParentFragment() != null) {
                Fragment fragment = getParentFragment();
                if (fragment instanceof DialogCancelListener) {
                    ((DialogCancelListener) fragment).onCancelClicked(getArguments().getInt(ARG_REQUEST_CODE));
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof DialogCancelListener) {
                    ((DialogCancelListener) activity).onCancelClicked(getArguments().getInt(ARG_REQUEST_CODE));
                }
            }
            try {
                dismiss();
            } catch (IllegalStateException ignore) {

            }
        });

        return v;
    }

    /**
     * Only IllegalStateException is caught, for example from showing after state is saved. The
     * dialog then does not appear.
     */
    public static void open(AppCompatActivity activity, String text, String yes, String no, int requestCode) {
        try {
            YesNoDialog dialog = newInstance(text, yes, no, requestCode);
            dialog.show(activity.getSupportFragmentManager(), TAG);
        } catch (IllegalStateException ignore) {

        }
    }

    public static void open(Fragment fragment, String text, String yes, String no, int requestCode) {
        // Only show is guarded here; building the instance runs outside the try.
        YesNoDialog dialog = newInstance(text, yes, no, requestCode);
        try {
            dialog.show(fragment.getChildFragmentManager(), TAG);
        } catch (IllegalStateException ignore) {

        }
    }

    protected static YesNoDialog newInstance(String text, String yes, String no, int requestCode) {
        YesNoDialog dialog = new YesNoDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TEXT, text);
        bundle.putString(ARG_REQUEST_YES_CODE, yes);
        bundle.putString(ARG_REQUEST_NO_CODE, no);
        bundle.putInt(ARG_REQUEST_CODE, requestCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface DialogCancelListener {
        void onCancelClicked(int requestCode);
    }

    public interface DialogOkListener {
        void onOkClicked(int requestCode);
    }

}
