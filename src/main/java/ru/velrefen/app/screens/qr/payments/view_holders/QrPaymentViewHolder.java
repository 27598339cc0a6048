/*
 * Renders one QR payment row and routes its two tap targets to listeners. The constructor caches
 * the row's views once. bind then rewrites every field and both click handlers, so a recycled
 * holder shows no leftovers from a previous payment. The header and account come from one of two
 * sources, depending on the payment.
 */
package ru.velrefen.app.screens.qr.payments.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.QrPayment;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.StringsHelper;

public class QrPaymentViewHolder extends SelfInflatingViewHolder {
  private final TextView paymentDateHeader;
  private final TextView paymentSum;
  private final TextView paymentDate;
  private final TextView paymentStatus;
  private final TextView paymentAccount;
  private final View repeatButton;

  QrPaymentViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
    super(R.layout.item_payment, layoutInflater, parent);
    paymentDateHeader = itemView.findViewById(R.id.payment_data_header);
    paymentSum = itemView.findViewById(R.id.payment_price);
    paymentDate = itemView.findViewById(R.id.payment_period);
    paymentStatus = itemView.findViewById(R.id.payment_status);
    paymentAccount = itemView.findViewById(R.id.payment_account);
    repeatButton = itemView.findViewById(R.id.repeat_button);
  }

  public void bind(QrPayment qrPayment, OnQrPaymentClickListener listener, OnQrRepeatPaymentClickListener repeatPaymentClickListener) {
    // When client data exists, the header and account come from it; otherwise the account number
    // comes from the personal account. In that case the header is cleared.
    if (qrPayment.getClientData() != null) {
      paymentDateHeader.setText(DatesHelper.getFormattedMonthWithYear(paymentDateHeader.getContext(), qrPayment.getClientData().getPaymentPeriod()));
      paymentAccount.setText(qrPayment.getClientData().getPersonalAccount());
    } else {
      // Cleared explicitly because a recycled row may still show a header from the payment it
      // displayed before.
      paymentDateHeader.setText("");
      paymentAccount.setText(qrPayment.getPersonalAccount().getNumber());
    }
    paymentDate.setText(qrPayment.getFormattedCreationDate());
    // The #0.00 pattern gives at least one integer digit and exactly two decimals, e.g. 1234.5
    // becomes 1234.50 and 0.5 becomes 0.50.
    paymentSum.setText(StringsHelper.getFormattedPrice(qrPayment.getPaymentSum(), "#0.00", true));
    paymentStatus.setText(qrPayment.getStatusStr());
    // Colour is taken from the payment model, so status text and colour always change together on
    // rebind.
    paymentStatus.setTextColor(qrPayment.getStatusColor());
    itemView.setOnClickListener(v -> {
      // Checked inside the click rather than at bind time, so a row bound with no listener ignores
      // taps instead of failing.
      if(listener != null)
        listener.qrPaymentClicked(qrPayment);
    });
    repeatButton.setOnClickListener(v -> {
      if (repeatPaymentClickListener != null) {
        repeatPaymentClickListener.qrRepeatPaymentClicked(qrPayment);
      }
    });
  }

  public interface OnQrPaymentClickListener {
    void qrPaymentClicked(QrPayment qrPayment);
  }
  public interface OnQrRepeatPaymentClickListener {
    void qrRepeatPaymentClicked(QrPayment qrPayment);
  }
}
