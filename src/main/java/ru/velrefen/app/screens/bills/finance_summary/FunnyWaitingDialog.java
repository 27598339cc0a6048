/*
 * Shows a non-cancelable progress dialog whose status text steps through timed stages while a
 * receipt loads. The static show, dismiss and onReceiptLoaded methods look up the single instance
 * by TAG in the given FragmentManager, so callers never hold a reference. Each stage posts a
 * Handler message whose what is the stage ordinal, after that stage's delay; handleMessage maps
 * the ordinal back to Status and advances SENDING_REQUEST to GENERATE_RECEIPT to
 * DOWNLOADING_RECEIPTS, where stepping stops.
 */
package ru.velrefen.app.screens.bills.finance_summary;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ru.velrefen.R;

public class FunnyWaitingDialog extends DialogFragment {

    private static final String TAG = "ru.velrefen.app.screens.bills.finance_summary.FunnyWaitingDialog";

    private TextView statusTextView;
    private Status currentStatus;

    /**
     * Because what is a Status ordinal, reordering the enum constants changes which stage a
     * pending message advances. Example: SENDING_REQUEST shows, its message fires 5000 ms later
     * and switches to GENERATE_RECEIPT, whose message fires 15000 ms after that and switches to
     * DOWNLOADING_RECEIPTS.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Status status = Status.values()[msg.what];
            switch (status) {
                case SENDING_REQUEST:
                    setStatus(Status.GENERATE_RECEIPT);
                    break;
                case GENERATE_RECEIPT:
                    setStatus(Status.DOWNLOADING_RECEIPTS);
                    break;
            }
        }
    };

    /**
     * Returns the fragment already registered under TAG, or a fresh unattached one, so the result
     * is never null.
     */
    public static DialogFragment getInstance(FragmentManager fm) {
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new FunnyWaitingDialog();
        }
        return dialog;
    }

    public static void show(FragmentManager fm) {
        DialogFragment dialog = getInstance(fm);
        // Skips an instance that is already added, so repeated calls don't stack dialogs; an
        // IllegalStateException from the transaction, such as after the activity saved its state,
        // is swallowed.
        if (dialog != null && !dialog.isAdded()) {
            try {
                dialog.show(fm, TAG);
            } catch (IllegalStateException ignore) { }
        }
    }

    public static void dismiss(FragmentManager fm) {
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(TAG);
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalStateException ignore) { }
        }
    }

    /**
     * Jumps straight to the last stage and skips any remaining timed stages; does nothing when no
     * dialog is registered under TAG.
     */
    public static void onReceiptLoaded(FragmentManager fm) {
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(TAG);
        if (dialog != null) {
            try {
                ((FunnyWaitingDialog) dialog).setStatus(Status.DOWNLOADING_RECEIPTS);
            } catch (IllegalStateException ignore) { }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to come before the dialog content is set, which happens after
        // onCreateView returns.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_funny_progress, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        statusTextView = view.findViewById(R.id.progress_status);
        setStatus(currentStatus == null ? Status.SENDING_REQUEST : currentStatus);
    }

    @Override
    public void dismiss() {
        // Pending messages are keyed by stage ordinal, so removing every ordinal stops any stage
        // change after dismissal.
        for (Status status : Status.values()) {
            handler.removeMessages(status.ordinal());
        }
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        // Removes pending stage timers so none reaches a destroyed instance.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setStatus(Status status) {
        // Setting the current stage again is ignored, so the text is not rewritten and no
        // duplicate timer is queued.
        if (status != currentStatus) {
            currentStatus = status;
            statusTextView.setText(getView().getContext().getString(status.statusResId));
            if (status.delay != Long.MAX_VALUE) {
                handler.sendEmptyMessageDelayed(status.ordinal(), status.delay);
            }
        }
    }

    private enum Status {
        SENDING_REQUEST(R.string.funny_waiting_dialog_send_request, 5000),
        GENERATE_RECEIPT(R.string.funny_waiting_dialog_generate_receipt, 15000),
        DOWNLOADING_RECEIPTS(R.string.funny_waiting_dialog_download_receipt, 60000);

        int statusResId;
        long delay;

        Status(int statusResId, long delay) {
            this.statusResId = statusResId;
            this.delay = delay;
        }
    }

}
