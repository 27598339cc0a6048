/*
 * Shows a confirmation dialog for removing one Visitor and hands the user's decision to the host
 * that opened it. The flow matches the transport dialog in the same package. newInstance puts the
 * visitor in the arguments bundle, and onCreateView reads it back and sets the header and the
 * visitor's name on the shared layout. Each button calls a DeleteKppUserDialogActionsListener on
 * the parent fragment, or else the activity, before dismissing.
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
import ru.velrefen.data.model.Visitor;

public class DeleteKppUserDialog extends DialogFragment {

    public static final String TAG = DeleteKppUserDialog.class.getName();

    public static final String ARG_VISITOR = "DeleteKppUserDialog.ARG_VISITOR";

    public static final String ARG_TRANSPORT = "DeleteKppUserDialog.ARG_TRANSPORT";

    /**
     * The host implements this on the fragment or activity that opens the dialog. onCancel has the
     * same signature as in the transport dialog's listener, so a host implementing both interfaces
     * gets one onCancel for either dialog.
     */
    public interface DeleteKppUserDialogActionsListener {
        void onDeleteVisitorConfirmed(Visitor visitor);

        void onCancel();
    }

    public static void open(AppCompatActivity activity, Visitor visitor) {
        newInstance(visitor).show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * The child fragment manager makes this fragment the parent, and the click handlers report to
     * it rather than to the activity.
     */
    public static void open(Fragment fragment, Visitor visitor) {
        newInstance(visitor).show(fragment.getChildFragmentManager(), TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_delete_kpp_guest, container, false);
        TextView header = root.findViewById(R.id.header);
        TextView name = root.findViewById(R.id.text);

        View deleteButton = root.findViewById(R.id.delete_button);
        View cancelButton = root.findViewById(R.id.cancel_button);
        // Taken from the arguments so the visitor is restored along with the fragment after
        // recreation.
        final Visitor visitor = getArguments().getParcelable(ARG_VISITOR);

        header.setText(getContext().getText(R.string.kpp_screen_delete_visitor));
        // There is no null check here, so the visitor given to open must be non-null for the view
        // to be built.
        name.setText(visitor.getName());

        deleteButton.setOnClickListener(v -> {
            // The callback runs before dismiss so the parent fragment or activity can still be
            // looked up.
            deleteButtonClicked(visitor);
            dismiss();
        });

        cancelButton.setOnClickListener(v -> {
            cancelButtonClicked();
            dismiss();
        });

        return root;
    }

    private void deleteButtonClicked(Visitor visitor) {
        // The parent fragment wins, and if it does not implement the listener the activity is not
        // consulted.
        if (getParentFragment() != null) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof DeleteKppUserDialogActionsListener) {
                ((DeleteKppUserDialogActionsListener) fragment).onDeleteVisitorConfirmed(visitor);
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof DeleteKppUserDialogActionsListener) {
                ((DeleteKppUserDialogActionsListener) activity).onDeleteVisitorConfirmed(visitor);
            }
        }
    }


    /**
     * Uses the same routing as deleteButtonClicked. If no host implements the interface, the
     * dialog is still dismissed without any callback.
     */
    private void cancelButtonClicked() {
        if (getParentFragment() != null) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof DeleteKppUserDialogActionsListener) {
                ((DeleteKppUserDialogActionsListener) fragment).onCancel();
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof DeleteKppUserDialogActionsListener) {
                ((DeleteKppUserDialogActionsListener) activity).onCancel();
            }
        }
    }

    /**
     * Only ARG_VISITOR is filled in, and both open overloads create the dialog through this
     * method.
     */
    private static DeleteKppUserDialog newInstance(Visitor visitor) {
        final DeleteKppUserDialog addKppUserDialogFragment = new DeleteKppUserDialog();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_VISITOR, visitor);
        addKppUserDialogFragment.setArguments(args);
        return addKppUserDialogFragment;
    }

}
