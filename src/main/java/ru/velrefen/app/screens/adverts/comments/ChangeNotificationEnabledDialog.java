/*
 * Shows a one-button dialog that asks to turn advert notifications on or off and reports the
 * choice back to whoever opened it. The wanted state travels in the fragment arguments. The click
 * goes to the parent fragment if the dialog was opened from one, otherwise to the activity, and
 * only when that host implements OnChangeNotificationClickedListener.
 */
package ru.velrefen.app.screens.adverts.comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.velrefen.R;

public class ChangeNotificationEnabledDialog extends DialogFragment {

    public interface OnChangeNotificationClickedListener {
        void onChangeNotificationClicked(boolean on);
    }

    public static final String TAG = ChangeNotificationEnabledDialog.class.getName();
    /**
     * Argument key for the state the button will request: true to turn notifications on.
     */
    public static final String ARG_TURN_ON = "ARG_TURN_ON";

    public static void open(AppCompatActivity activity, boolean on) {
        final ChangeNotificationEnabledDialog dialog = newInstance(on);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Uses the child fragment manager so that getParentFragment later returns this fragment, which
     * then receives the click.
     */
    public static void open(Fragment parentFragment, boolean on) {
        final ChangeNotificationEnabledDialog dialog = newInstance(on);
        dialog.show(parentFragment.getChildFragmentManager(), TAG);
    }

    private static ChangeNotificationEnabledDialog newInstance(boolean on) {
        final ChangeNotificationEnabledDialog dialog = new ChangeNotificationEnabledDialog();
        final Bundle args = new Bundle();

        args.putBoolean(ARG_TURN_ON, on);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be removed before any content is inflated into the dialog
        // window.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        View rootView = inflater.inflate(R.layout.dialog_notification_enable, container, false);

        final Button actionButton = rootView.findViewById(R.id.button);
        final boolean needOnNotification = getArguments().getBoolean(ARG_TURN_ON);
        actionButton.setText(needOnNotification ? R.string.advert_notification_dialog_on : R.string.advert_notification_dialog_off);
        actionButton.setOnClickListener(view -> {
            // A parent fragment that does not implement the listener gets nothing, and the
            // activity is not tried in that case; the dialog closes either way.
            if (getParentFragment() != null) {
                final Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof OnChangeNotificationClickedListener) {
                    ((OnChangeNotificationClickedListener) parentFragment).onChangeNotificationClicked(needOnNotification);
                }
            } else {
                final FragmentActivity activity = getActivity();
                if (activity instanceof OnChangeNotificationClickedListener) {
                    ((OnChangeNotificationClickedListener) activity).onChangeNotificationClicked(needOnNotification);
                }
            }
            dismiss();
        });
        return rootView;
    }
}
