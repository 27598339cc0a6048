/*
 * List row holding the scan-QR button and the manual-input link. The holder inflates the row once
 * and looks up both views. Each bind call replaces their click handlers, so a recycled row always
 * calls the listener it was last bound with.
 */
package ru.velrefen.app.screens.qr.payments.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

public class QrButtonViewHolder extends SelfInflatingViewHolder {
  private View qrButton;

  private View mHandInputButton;

  QrButtonViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
    super(R.layout.item_qr_button, layoutInflater, parent);
    qrButton = itemView.findViewById(R.id.qr_button);
    mHandInputButton=itemView.findViewById(R.id.qr_hand_input_link);
  }

  public void bind(OnQrButtonClickListener onQrButtonClickListener) {
    // The listener is invoked without a null check, so bind must receive a non-null listener or
    // the first click throws.
    qrButton.setOnClickListener(v -> onQrButtonClickListener.scanQr());
    mHandInputButton.setOnClickListener(v -> onQrButtonClickListener.handInput());
  }

  public interface OnQrButtonClickListener {
    void scanQr();
    void handInput();
  }

}
