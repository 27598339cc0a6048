/*
 * Row for one receipt: shows its month and year, and forwards clicks on either the icon or the
 * link view to OnActionListener together with that receipt.
 */
package ru.velrefen.app.screens.bills.receipts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.PersonalAccountReceipt;
import ru.velrefen.helpers.DatesHelper;

public class ReceiptViewHolder extends SelfInflatingViewHolder {

    private final View receiptIcon;
    private final View receiptLink;
    private final TextView monthReceipt;

    public ReceiptViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_receipt, inflater, parent);
        monthReceipt = itemView.findViewById(R.id.month_receipt);
        receiptIcon = itemView.findViewById(R.id.receipt_icon);
        receiptLink = itemView.findViewById(R.id.receipt_link);
    }

    /**
     * Both click listeners are replaced on every bind, so a recycled row reports the receipt it
     * currently shows. A null listener makes the clicks do nothing.
     */
    public void bind(PersonalAccountReceipt item, OnActionListener listener) {
        monthReceipt.setText(DatesHelper.getFormattedMonthWithYearForReceipt(monthReceipt.getContext(), item.getReceiptDate()));
        receiptIcon.setOnClickListener(view -> {
            if (listener != null) listener.onReceiptClickListener(item);
        });

        receiptLink.setOnClickListener(view -> {
            if (listener != null) listener.onReceiptClickListener(item);
        });
    }

    /**
     * Both clickable views call this single method with the bound receipt.
     */
    public interface OnActionListener {

        void onReceiptClickListener(PersonalAccountReceipt item);
    }
}
