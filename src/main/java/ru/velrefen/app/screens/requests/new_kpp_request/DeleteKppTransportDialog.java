/*
 * Shows a confirmation dialog for removing one Transport and reports the user's choice back to
 * whoever opened it. open builds the dialog through newInstance, which stores the transport in the
 * arguments bundle, and onCreateView reads it back, fills the shared guest-deletion layout and
 * wires both buttons. Each button first notifies a DeleteKppTransportDialogActionsListener, looked
 * up as the parent fragment or else the host activity, and then dismisses the dialog.
 */
package ru.velrefen.app.screens.requests.new_kpp_request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.velrefen.R;
import ru.velrefen.modern.data.model.Transport;

public class DeleteKppTransportDialog extends DialogFragment {

    /**
     * Passed as the fragment manager tag by both open overloads.
     */
    public static final String TAG = DeleteKppTransportDialog.class.getName();

    public static final String ARG_TRANSPORT = "DeleteKppUserDialog.ARG_TRANSPORT";

    /**
     * Implemented by the hosting fragment or activity. The dialog keeps no reference to it and
     * looks the host up at click time instead.
     */
    public interface DeleteKppTransportDialogActionsListener {
        void onDeleteTransportConfirmed(Transport transport);

        void onCancel();
    }

    public static void open(AppCompatActivity activity, Transport transport) {
        newInstance(transport).show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Showing through the fragment's child manager makes that fragment the dialog's parent, so
     * both click handlers report to it. The activity overload leaves no parent, so they report to
     * the activity.
     */
    public static void open(Fragment fragment, Transport transport) {
        newInstance(transport).show(fragment.getChildFragmentManager(), TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_delete_kpp_guest, container, false);
        TextView header = root.findViewById(R.id.header);
        TextView name = root.findViewById(R.id.text);
        View deleteButton = root.findViewById(R.id.delete_button);
        View cancelButton = root.findViewById(R.id.cancel_button);
        // Reading from the arguments rather than a field lets the transport survive the fragment
        // being recreated, because the framework restores arguments. The delete handler captures
        // this same instance.
        final Transport transport = getArguments().getParcelable(ARG_TRANSPORT);

        header.setText(getContext().getText(R.string.kpp_screen_delete_transport));

        // A null transport leaves the layout's own text in place, and the delete callback then
        // receives null.
        if (transport != null) {
            name.setText(transport.getDescription());
        }

        deleteButton.setOnClickListener(v -> {
            // The listener is notified before dismiss, while the dialog is still attached and its
            // parent fragment or activity can be found.
            deleteButtonClicked(transport);
            dismiss();
        });

        cancelButton.setOnClickListener(v -> {
            cancelButtonClicked();
            dismiss();
        });

        return root;
    }

    private void deleteButtonClicked(Transport transport) {
        // The parent fragment takes precedence. If one exists but does not implement the listener,
        // the activity is not tried and the click reaches no one.
        if (getParentFragment() != null) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof DeleteKppTransportDialogActionsListener) {
                ((DeleteKppTransportDialogActionsListener) fragment).onDeleteTransportConfirmed(transport);
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof DeleteKppTransportDialogActionsListener) {
                ((DeleteKppTransportDialogActionsListener) activity).onDeleteTransportConfirmed(transport);
            }
        }
    }


    private void cancelButtonClicked() {
        if (getParentFragment() != null) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof DeleteKppTransportDialogActionsListener) {
                ((DeleteKppTransportDialogActionsListener) fragment).onCancel();
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof DeleteKppTransportDialogActionsListener) {
                ((DeleteKppTransportDialogActionsListener) activity).onCancel();
            }
        }
    }

    private static DeleteKppTransportDialog newInstance(Transport transport) {
        final DeleteKppTransportDialog terminateKppTransportDialog = new DeleteKppTransportDialog();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_TRANSPORT, transport);
        terminateKppTransportDialog.setArguments(args);
        return terminateKppTransportDialog;
    }

}
