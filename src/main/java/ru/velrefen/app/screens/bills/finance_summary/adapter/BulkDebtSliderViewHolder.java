/*
 * Renders one card of a horizontal debt slider: a header label, a formatted balance and a pay
 * button. Subclasses fix the label and the payment type, and bind fills the views from an
 * AccountPaymentStatus. It also wires the button so presses report that type and status to
 * OnPayClickListener.
 */
package ru.velrefen.app.screens.bills.finance_summary.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.AccountPaymentStatus;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.helpers.StringsHelper;

public abstract class BulkDebtSliderViewHolder extends SelfInflatingViewHolder {

    private final TextView header;
    private final TextView balance;
    private final Button payButton;

    public BulkDebtSliderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_summary_hcu_repair_header, inflater, parent);

        header = itemView.findViewById(R.id.header);
        balance = itemView.findViewById(R.id.balance);
        payButton = itemView.findViewById(R.id.month_receipt);
    }

    /**
     * The type reported to the listener when the card's pay button is pressed.
     */
    public abstract PaymentInfo.Type getPaymentType();

    @StringRes
    public abstract int getLabel();

    public void bind(AccountPaymentStatus accountPaymentStatus, OnPayClickListener onPayClickListener) {
        header.setText(getLabel());

        // A null status sets only the header and leaves the balance text and button handler
        // untouched.
        if (accountPaymentStatus != null) {
            // Sum is formatted with pattern "#0.00", so 1234.5 gets two decimals, as 1234.50.
            balance.setText(StringsHelper.getFormattedPrice(accountPaymentStatus.getSum(), "#0.00", true));
            payButton.setOnClickListener(v -> {
                if (onPayClickListener != null) onPayClickListener.onPayClicked(getPaymentType(), accountPaymentStatus);
            });
            // isDebtor is a nullable Boolean here, so null counts as not a debtor and keeps the
            // default tint.
            if (accountPaymentStatus.isDebtor() != null && accountPaymentStatus.isDebtor()) {
                payButton.setBackgroundTintList(ColorStateList.valueOf(payButton.getContext().getResources().getColor(R.color.message_for_debtor)));
            }
        }
    }

    public interface OnPayClickListener {

        void onPayClicked(PaymentInfo.Type type, AccountPaymentStatus accountPaymentStatus);
    }
}
