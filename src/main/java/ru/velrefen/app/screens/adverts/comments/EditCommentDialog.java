/*
 * Shows a small dialog with edit and delete buttons for one comment and reports the chosen action,
 * with the comment id, to the host that opened it. The id is stored in the fragment arguments.
 * Each click goes to the parent fragment if the dialog was opened from one, otherwise to the
 * activity, and only when that host implements OnEditCounterClickedListener.
 */
package ru.velrefen.app.screens.adverts.comments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.velrefen.R;

public class EditCommentDialog extends DialogFragment {

    public static final String TAG = EditCommentDialog.class.getName();
    /**
     * Argument key for the id of the comment that both actions apply to.
     */
    public static final String ARG_COMMENT_ID = "ARG_COMMENT_ID";

    public interface OnEditCounterClickedListener {
        void onEditClicked(long commentId);
        void onDeleteClicked(long commentId);
    }

    public static void open(AppCompatActivity activity, final long commentId) {
        final EditCommentDialog dialog = newInstance(commentId);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Opening through the child fragment manager makes this fragment the parent that receives the
     * clicks.
     */
    public static void open(Fragment parentFragment, final long commentId) {
        final EditCommentDialog dialog = newInstance(commentId);
        dialog.show(parentFragment.getChildFragmentManager(), TAG);
    }

    private static EditCommentDialog newInstance(final long commentId) {
        final EditCommentDialog dialog = new EditCommentDialog();
        final Bundle args = new Bundle();

        args.putLong(ARG_COMMENT_ID, commentId);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title must be removed before content is inflated; the transparent window background
        // leaves only the inflated layout visible.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View rootView = inflater.inflate(R.layout.dialog_edit_comment, container, false);
        final View editButton = rootView.findViewById(R.id.edit_button);
        final View deleteButton = rootView.findViewById(R.id.delete_button);
        // Falls back to -1 when no id is stored in the arguments.
        final long commentId = getArguments().getLong(ARG_COMMENT_ID, -1);

        editButton.setOnClickListener(view -> {
            // A parent fragment without the listener gets nothing, and the activity is not tried
            // in that case; the dialog closes after the click either way.
            if (getParentFragment() != null) {
                final Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof OnEditCounterClickedListener) {
                    ((OnEditCounterClickedListener) parentFragment).onEditClicked(commentId);
                }
            } else {
                final FragmentActivity activity = getActivity();
                if (activity instanceof OnEditCounterClickedListener) {
                    ((OnEditCounterClickedListener) activity).onEditClicked(commentId);
                }
            }
            dismiss();
        });

        // Delete is routed exactly like edit, calling onDeleteClicked instead.
        deleteButton.setOnClickListener(view -> {
            if (getParentFragment() != null) {
                final Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof OnEditCounterClickedListener) {
                    ((OnEditCounterClickedListener) parentFragment).onDeleteClicked(commentId);
                }
            } else {
                final FragmentActivity activity = getActivity();
                if (activity instanceof OnEditCounterClickedListener) {
                    ((OnEditCounterClickedListener) activity).onDeleteClicked(commentId);
                }
            }
            dismiss();
        });

        return rootView;
    }
}
