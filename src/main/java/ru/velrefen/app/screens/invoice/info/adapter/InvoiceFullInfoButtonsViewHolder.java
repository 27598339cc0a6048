/*
 * Row holder for an invoice's total and pay button. It shows the sum with a two-decimal pattern,
 * hides the pay button and its text block when the invoice cannot be paid, and reports clicks to a
 * listener that is passed in.
 */
package ru.velrefen.app.screens.invoice.info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.helpers.StringsHelper;

public class InvoiceFullInfoButtonsViewHolder extends SelfInflatingViewHolder {

    private TextView invoiceSumValue;
    private View payButton;
    private View payButtonTexts;

    public InvoiceFullInfoButtonsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_invoice_full_info_buttons, inflater, parent);
        invoiceSumValue = (TextView) itemView.findViewById(R.id.pay_button_value);
        payButton = itemView.findViewById(R.id.month_receipt);
        payButtonTexts = itemView.findViewById(R.id.pay_button_text_container);
    }

    public void bind(Invoice invoice, OnPayClickListener onPayClickListener) {
        invoiceSumValue.setText(StringsHelper.getFormattedPrice(invoice.getSum(), "#0.00", true));

        // Both views follow the same canPay() result, so they are either shown together or hidden
        // together.
        payButton.setVisibility(invoice.canPay() ? View.VISIBLE : View.GONE);
        payButtonTexts.setVisibility(!invoice.canPay() ? View.GONE : View.VISIBLE);

        // The listener is captured when the row is bound, and a null listener makes taps do
        // nothing.
        payButton.setOnClickListener(view -> {
            if (onPayClickListener != null) {
                onPayClickListener.onPayClicked(invoice);
            }
        });
    }

    public interface OnPayClickListener {

        void onPayClicked(final Invoice invoice);

    }

}
