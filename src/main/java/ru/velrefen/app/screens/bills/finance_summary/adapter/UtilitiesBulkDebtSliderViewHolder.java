/*
 * Slider card for utilities debt. It fixes the payment type to bulk utilities and the header to
 * the utilities label, and leaves layout and binding to the parent class.
 */
package ru.velrefen.app.screens.bills.finance_summary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.domain.models.PaymentInfo;

public class UtilitiesBulkDebtSliderViewHolder extends BulkDebtSliderViewHolder {

    public UtilitiesBulkDebtSliderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent);
    }

    @Override
    public PaymentInfo.Type getPaymentType() {
        return PaymentInfo.Type.BULK_UTILITIES_PAYMENT;
    }

    @Override
    public int getLabel() {
        return R.string.summary_screen_hcu_header;
    }
}
