/*
 * Confirms a submitted request in a full-screen dialog with a header, a return button and a button
 * to view the request. The texts travel in the fragment arguments built by newInstance, and open
 * shows the dialog from either an activity or a fragment. Each button first notifies a listener,
 * looked up on the parent fragment if there is one and otherwise on the activity, and then
 * dismisses. Every dismissal finally calls onDismissDialog on the host activity.
 */
package ru.velrefen.app.screens.requests.new_request;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import ru.velrefen.R;

public class RequestSuccessDialog extends DialogFragment {
    public static final String TAG = RequestSuccessDialog.class.getName();

    public static final String ARG_MAIN_HEADER = "MainHeader";
    public static final String ARG_RETURN_BUTTON_TEXT = "ReturnButtonText";

    /**
     * Precondition: the host activity must implement DismissDialog. Otherwise this cast throws
     * ClassCastException on any dismissal, including one caused by a back press.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        ((DismissDialog) requireActivity()).onDismissDialog();
        super.onDismiss(dialog);
    }

    public interface DismissDialog {
        void onDismissDialog();
    }

    /**
     * Null texts are stored as given; onCreateView reads a missing or null entry as an empty
     * string.
     */
    public static RequestSuccessDialog newInstance(String mainHeader, String returnButtonText) {
        RequestSuccessDialog fragment = new RequestSuccessDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MAIN_HEADER, mainHeader);
        args.putString(ARG_RETURN_BUTTON_TEXT, returnButtonText);

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * If show throws IllegalStateException, for instance because the activity's state is already
     * saved, the exception is swallowed and no dialog appears.
     */
    public static void open(AppCompatActivity activity, String mainHeader, String returnButtonText) {
        try {
            RequestSuccessDialog dialog = newInstance(mainHeader, returnButtonText);
            dialog.show(activity.getSupportFragmentManager(), TAG);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Showing through the fragment's child manager makes getParentFragment return that fragment.
     * The button callbacks then go to the fragment rather than to the activity.
     */
    public static void open(Fragment fragment, String mainHeader, String returnButtonText, int requestCode) {
        RequestSuccessDialog dialog = newInstance(mainHeader, returnButtonText);
        try {
            dialog.show(fragment.getChildFragmentManager(), TAG);
        } catch (IllegalStateException ignored) {
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Remove dialog title
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // A transparent window background with MATCH_PARENT size lets the inflated layout cover
        // the whole screen with its own background instead of the default dialog frame.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        String mainHeader = "";
        String returnButtonText = "";
        final Bundle bundle = getArguments();
        if (null != bundle) {
            mainHeader = bundle.getString(ARG_MAIN_HEADER, "");
            returnButtonText = bundle.getString(ARG_RETURN_BUTTON_TEXT, "");
        }

        View view = inflater.inflate(R.layout.fragment_request_success, container, false);
        TextView header = view.findViewById(R.id.header);
        TextView returnButton = view.findViewById(R.id.returnButton);
        TextView requestButton = view.findViewById(R.id.requestButton);


        header.setText(mainHeader);
        returnButton.setText(returnButtonText);

        // The listener runs before dismiss, and dismiss then triggers onDismiss and the activity's
        // onDismissDialog. If the callback throws IllegalStateException, dismiss is skipped and
        // the dialog stays open.
        returnButton.setOnClickListener(v -> {
            try {
                returnClicked();
                dismiss();
            } catch (IllegalStateException ignored) {
            }
        });

        requestButton.setOnClickListener(v -> {
            try {
                showRequestClicked();
                dismiss();
            } catch (IllegalStateException ignored) {
            }
        });
        return view;
    }

    private void returnClicked() {
        // A parent fragment takes precedence. When one exists but does not implement the listener,
        // the activity is not asked and the click only dismisses.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof SuccessDialogReturnListener) {
                ((SuccessDialogReturnListener) getParentFragment()).onSuccessDialogReturnClicked();
            }
        } else {
            if (getActivity() instanceof SuccessDialogReturnListener) {
                ((SuccessDialogReturnListener) getActivity()).onSuccessDialogReturnClicked();
            }
        }
    }

    private void showRequestClicked() {
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof SuccessDialogShowRequestListener) {
                ((SuccessDialogShowRequestListener) getParentFragment()).onSuccessDialogShowRequestClicked();
            }
        } else {
            if (getActivity() instanceof SuccessDialogShowRequestListener) {
                ((SuccessDialogShowRequestListener) getActivity()).onSuccessDialogShowRequestClicked();
            }
        }
    }

    public interface SuccessDialogReturnListener {
        void onSuccessDialogReturnClicked();
    }

    public interface SuccessDialogShowRequestListener {
        void onSuccessDialogShowRequestClicked();
    }
}
