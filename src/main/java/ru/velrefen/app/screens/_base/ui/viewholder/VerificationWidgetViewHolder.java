/*
 * Wraps a QR verification widget inside an existing view rather than a list row. bind forwards
 * taps on the scan and manual-input buttons to one listener, and show and hide toggle the whole
 * widget.
 */
package ru.velrefen.app.screens._base.ui.viewholder;

import android.view.View;

import androidx.annotation.Nullable;

import ru.velrefen.R;

public class VerificationWidgetViewHolder {

    private View itemView;
    private View qrButton;
    private View manualButton;

    public VerificationWidgetViewHolder(View itemView) {
        this.itemView = itemView;

        qrButton = itemView.findViewById(R.id.qr_button);
        manualButton = itemView.findViewById(R.id.qr_hand_input_link);
    }

    /**
     * Can be called again to swap the listener; with null, both buttons stay clickable but do
     * nothing.
     */
    public void bind(@Nullable VerificationWidgetListener listener) {
        qrButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onScanClicked();
            }
        });

        manualButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onManualClicked();
            }
        });
    }

    public void show() {
        itemView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE removes the widget from layout, so surrounding views close the gap.
        itemView.setVisibility(View.GONE);
    }

    public interface VerificationWidgetListener {
        void onScanClicked();
        void onManualClicked();
    }

}
