/*
 * Shows a one-button message dialog. Its HTML text and request code are kept in the fragment
 * arguments, so they survive recreation. open builds the dialog through newInstance and shows it
 * on either an activity's manager or a fragment's child manager. That choice decides who hears the
 * OK click: the handler calls the parent fragment when there is one and the activity otherwise.
 * Receivers implement DialogOkListener and tell dialogs apart by request code.
 */
package ru.velrefen.app.screens._base.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.velrefen.R;

public class MessageDialog extends DialogFragment {

    public static final String TAG = MessageDialog.class.getName();

    public static final String ARG_TEXT = "ARG_TEXT";
    public static final String ARG_REQUEST_CODE = "ARG_REQUEST_CODE";

    public static void open(AppCompatActivity activity, String text, int requestCode) {
        // Any failure while showing is printed and swallowed, for example the
        // IllegalStateException thrown once the host's state is saved. In that case the dialog
        // simply does not appear.
        try {
            MessageDialog dialog = newInstance(text, requestCode);
            dialog.show(activity.getSupportFragmentManager(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void open(Fragment fragment, String text, int requestCode) {
        try {
            MessageDialog dialog = newInstance(text, requestCode);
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
            // Window features have to be requested before content is set, which is why this
            // happens in onCreateView. The transparent background removes the window's default one
            // from behind the layout.
            w.requestFeature(Window.FEATURE_NO_TITLE);
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        v = inflater.inflate(R.layout.dialog_message, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        TextView text = view.findViewById(R.id.text);
        // The text is parsed as HTML. Missing text gives an empty message.
        text.setText(Html.fromHtml(getArguments().getString(ARG_TEXT, "")));

        view.findViewById(R.id.ok_button).setOnClickListener(v -> {
            // There is a parent fragment only when the dialog was shown through a child manager. A
            // host that does not implement the listener gets no call, but the dialog still closes.
            if (getParentFragment() != null) {
                Fragment fragment = getParentFragment();
                if (fragment instanceof MessageDialog.DialogOkListener) {
                    ((MessageDialog.DialogOkListener) fragment).onOkClicked(getArguments().getInt(ARG_REQUEST_CODE));
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof MessageDialog.DialogOkListener) {
                    ((MessageDialog.DialogOkListener) activity).onOkClicked(getArguments().getInt(ARG_REQUEST_CODE));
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
                // Makes the window as wide as its parent and as tall as its content. This is done
                // in onStart, once the dialog's window exists.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    protected static MessageDialog newInstance(String text, int requestCode) {
        MessageDialog dialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TEXT, text);
        bundle.putInt(ARG_REQUEST_CODE, requestCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface DialogOkListener {
        void onOkClicked(int requestCode);
    }

}
