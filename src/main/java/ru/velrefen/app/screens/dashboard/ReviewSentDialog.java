/*
 * Shows a full-screen confirmation that closes itself after two seconds. onCreateView posts the
 * dismiss task and onDestroyView removes it, so each view gets its own timer and none outlives its
 * view.
 */
package ru.velrefen.app.screens.dashboard;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ru.velrefen.R;

public class ReviewSentDialog extends DialogFragment {

    public static final String TAG = ReviewSentDialog.class.getName();

    /**
     * Bound to the looper of the thread that constructs the dialog.
     */
    private final Handler handler = new Handler();
    private Runnable dismissTask;

    public static void open(AppCompatActivity activity) {
        final DialogFragment dialog = new ReviewSentDialog();
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    public static void open(Fragment fragment) {
        final DialogFragment dialog = new ReviewSentDialog();
        dialog.show(fragment.getChildFragmentManager(), TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A transparent background and full size let the inflated layout fill the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Back press and outside touches can't close it, so only the timer does.
        setCancelable(false);

        final DialogFragment self = this;
        // Runs on the main looper after 2000 ms; it may run after state is saved, so state
        // loss is allowed.
        dismissTask = () -> self.dismissAllowingStateLoss();
        handler.postDelayed(dismissTask, 2000);

        return inflater.inflate(R.layout.dialog_review_sent, container, false);
    }

    @Override
    public void onDestroyView() {
        // Without this, a pending dismiss could run on a dialog whose view is gone.
        handler.removeCallbacks(dismissTask);
        super.onDestroyView();
    }
}
