/*
 * Shows a required-update prompt and routes the user's choice to the host. Callbacks go to the
 * parent fragment when there is one, otherwise to the activity, through three listener interfaces
 * that carry a request code stored in the arguments. Update passes the store link to a listener.
 * For an activity without that listener, it opens the link itself and finishes the activity. Back
 * press and cancel run the exit path.
 */
package ru.velrefen.app.screens.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.velrefen.R;

public class NewVersionAvailableDialog extends DialogFragment {

    /**
     * Decides what a cancel leads to in onCancel and whether Update closes the dialog; it is set
     * in onCreateView.
     */
    private String updateStatus;

    public static final String TAG = NewVersionAvailableDialog.class.getName();
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_TEXT = "ARG_TEXT";
    public static final String LINK_TO_STORE = "LINK_TO_STORE";
    public static final String ARG_UPDATE_STATUS = "ARG_UPDATE_STATUS";
    public static final String ARG_REQUEST_CODE = "ARG_REQUEST_CODE";

    public static void open(AppCompatActivity activity, String linkToStore, int requestCode) {
        newInstance(linkToStore, requestCode).show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Uses the child fragment manager, which makes this fragment the parent that receives the
     * callbacks.
     */
    public static void open(final Fragment fragment, String linkToStore, int requestCode) {
        newInstance(linkToStore, requestCode).show(fragment.getChildFragmentManager(), TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press is routed to the exit path instead of cancelling the dialog.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                exitClicked();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The status is REQUIRED here, so the Update button keeps the dialog open and a cancel
        // leads to exit.
        updateStatus = "REQUIRED";
        final View rootView = inflater.inflate(R.layout.dialog_new_version_available, container, false);
        TextView title = rootView.findViewById(R.id.title);
        title.setText(R.string.new_version_default_title_4_0_0);
        TextView text = rootView.findViewById(R.id.text);
        text.setText(R.string.new_version_required_text_4_0_0);
        rootView.findViewById(R.id.update_button).setOnClickListener(v -> {
            updateClicked();
            if (!updateStatus.equals("REQUIRED")) {
                dismiss();
            }
        });
        return rootView;
    }

    /**
     * Same routing as exit: when there is a parent fragment only it is asked, and nothing happens
     * if it lacks the listener.
     */
    private void nextClicked() {
        if (getParentFragment() != null) {
            final Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof NewVersionDialogNextListener) {
                ((NewVersionDialogNextListener) parentFragment).onNewVersionDialogNextClicked(getArguments().getInt(ARG_REQUEST_CODE));
            }
        } else {
            final FragmentActivity activity = getActivity();
            if (activity instanceof NewVersionDialogNextListener) {
                ((NewVersionDialogNextListener) activity).onNewVersionDialogNextClicked(getArguments().getInt(ARG_REQUEST_CODE));
            }
        }
    }

    private void updateClicked() {
        final Fragment parentFragment = getParentFragment();
        String linkToStore = getArguments().getString(LINK_TO_STORE);
        // A null or empty link turns Update into exit.
        if (linkToStore != null && !linkToStore.isEmpty()) {
            if (parentFragment != null) {
                final Fragment targetFragment = getParentFragment();
                if (targetFragment instanceof NewVersionDialogUpdateListener) {
                    ((NewVersionDialogUpdateListener) targetFragment).onNewVersionDialogUpdateClicked(getArguments().getInt(ARG_REQUEST_CODE), linkToStore);
                }
            } else {
                final Activity targetActivity = getActivity();
                if (targetActivity instanceof NewVersionDialogUpdateListener) {
                    ((NewVersionDialogUpdateListener) targetActivity).onNewVersionDialogUpdateClicked(getArguments().getInt(ARG_REQUEST_CODE), linkToStore);
                } else {
                    // With no listener on the activity, the link opens through ACTION_VIEW and the
                    // activity finishes.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkToStore)));
                    targetActivity.finish();
                }
            }
        } else {
            exitClicked();
        }
    }

    /**
     * When no listener handles it, an activity host is finished, but a parent fragment host is
     * left as it is.
     */
    private void exitClicked() {
        final Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            final Fragment targetFragment = getParentFragment();
            if (targetFragment instanceof NewVersionDialogExitListener) {
                exitClicked((NewVersionDialogExitListener) targetFragment);
            }
        } else {
            final Activity targetActivity = getActivity();
            if (targetActivity instanceof NewVersionDialogExitListener) {
                exitClicked((NewVersionDialogExitListener) targetActivity);
            } else {
                targetActivity.finish();
            }
        }
    }

    /**
     * Passes back the request code so the host can tell which dialog closed.
     */
    private void exitClicked(NewVersionDialogExitListener subscriber) {
        if (subscriber != null) {
            subscriber.onNewVersionDialogExitClicked(getArguments().getInt(ARG_REQUEST_CODE));
        }
    }

    /**
     * OPTIONAL and any unknown status continue through next; REQUIRED exits.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (updateStatus.equals("OPTIONAL")) {
            nextClicked();
        } else if (updateStatus.equals("REQUIRED")) {
            exitClicked();
        } else {
            nextClicked();
        }
    }

    /**
     * The link and request code are kept in the arguments so they survive recreation of the
     * dialog.
     */
    protected static NewVersionAvailableDialog newInstance(String linkToStore, int requestCode) {
        NewVersionAvailableDialog dialog = new NewVersionAvailableDialog();
        Bundle args = new Bundle();
        args.putString(LINK_TO_STORE, linkToStore);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Lets a host handle Update itself with the store link.
     */
    public interface NewVersionDialogUpdateListener {

        void onNewVersionDialogUpdateClicked(int requestCode, String linkToStore);
    }

    public interface NewVersionDialogNextListener {

        void onNewVersionDialogNextClicked(int requestCode);
    }

    public interface NewVersionDialogExitListener {

        void onNewVersionDialogExitClicked(int requestCode);
    }
}
