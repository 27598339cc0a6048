/*
 * Row with a single show-all-payments button. The holder inflates the row layout once and caches
 * the button. Each bind replaces the click handler with one that forwards taps to the given
 * listener.
 */
package ru.velrefen.app.screens.qr.payments.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

public class ShowAllQrPaymentsViewHolder extends SelfInflatingViewHolder {
  private View qrButton;

  ShowAllQrPaymentsViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
    super(R.layout.item_qr_show_all_button, layoutInflater, parent);
    qrButton = itemView.findViewById(R.id.show_all_qr_payments);
  }

  public void bind(OnShowAllQrPaymentsButtonClickListener onShowAllButtonClickListener) {
    // No null check here: a null listener makes the tap throw, so bind needs a real listener.
    qrButton.setOnClickListener(v -> onShowAllButtonClickListener.showAllClicked());
  }

  public interface OnShowAllQrPaymentsButtonClickListener {
    void showAllClicked();
  }
}
