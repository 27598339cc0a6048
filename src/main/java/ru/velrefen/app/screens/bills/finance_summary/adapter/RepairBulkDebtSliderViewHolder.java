/*
 * Slider card for repair debt. It fixes the payment type to bulk repair and the header to the
 * repair label, and leaves layout and binding to the parent class.
 */
package ru.velrefen.app.screens.bills.finance_summary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.domain.models.PaymentInfo;

public class RepairBulkDebtSliderViewHolder extends BulkDebtSliderViewHolder {

    public RepairBulkDebtSliderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent);
    }

    @Override
    public PaymentInfo.Type getPaymentType() {
        return PaymentInfo.Type.BULK_REPAIR_PAYMENT;
    }

    @Override
    public int getLabel() {
        return R.string.summary_screen_repair_header;
    }
}
