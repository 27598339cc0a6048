/*
 * Renders a bulk payment header row with a title, a formatted sum and a pay button. bind picks the
 * title and button text from the bulk payment type. It forwards button presses to
 * OnPayClickListener with that type and the status.
 */
package ru.velrefen.app.screens.bills.finance_summary.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.AccountPaymentStatus;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.helpers.StringsHelper;

public class BulkPaymentHeaderViewHolder extends SelfInflatingViewHolder {

    private final TextView header;
    private final TextView balance;
    private final Button payButton;

    BulkPaymentHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_summary_bulk_header, inflater, parent);

        header = itemView.findViewById(R.id.header);
        balance = itemView.findViewById(R.id.balance);
        payButton = itemView.findViewById(R.id.month_receipt);
    }

    /**
     * Requires a non-null status with a non-null isDebtor, since getSum and the unboxed isDebtor
     * are read with no null check.
     */
    public void bind(PaymentInfo.Type type, AccountPaymentStatus accountPaymentStatus, OnPayClickListener onPayClickListener) {
        balance.setText(StringsHelper.getFormattedPrice(accountPaymentStatus.getSum(), "#0.00", true));
        // Only the three bulk types set texts; any other type keeps whatever header and button
        // text the views already hold.
        switch (type) {
            case BULK_TOTAL_PAYMENT:
                header.setText(R.string.summary_screen_total_header);
                // The total row offers a pay-all label, while the utilities and repair rows use
                // the plain pay label.
                payButton.setText(R.string.summary_screen_pay_all);
                break;
            case BULK_UTILITIES_PAYMENT:
                header.setText(R.string.summary_screen_hcu_header);
                payButton.setText(R.string.pay);
                break;
            case BULK_REPAIR_PAYMENT:
                header.setText(R.string.summary_screen_repair_header);
                payButton.setText(R.string.pay);
                break;
        }

        // The listener is read at click time through the captured parameter, so a null listener
        // makes the press a no-op.
        payButton.setOnClickListener(v -> {
            if (onPayClickListener != null) onPayClickListener.onPayClickListener(type, accountPaymentStatus);
        });

        if (accountPaymentStatus.isDebtor()) {
            payButton.setBackgroundTintList(ColorStateList.valueOf(payButton.getContext().getResources().getColor(R.color.message_for_debtor)));
        }
    }

    public interface OnPayClickListener {

        void onPayClickListener(PaymentInfo.Type type, AccountPaymentStatus accountPaymentStatus);
    }
}
