package ru.velrefen.app.screens.payment.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.PaymentInfo;

/**
 * Row shown when the address has no account for a payment type: it names that type.
 */
public class NoAccountPaymentsViewHolder extends SelfInflatingViewHolder {

    private final TextView textView;

    public NoAccountPaymentsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.view_adapter_no_data, inflater, parent);
        textView = itemView.findViewById(R.id.textAdapterNoData);
    }

    public void bind(PaymentInfo.Type serviceType) {
        // A null type clears the text, so a recycled row shows no stale type name.
        textView.setText(serviceType == null ? "" : itemView.getContext().getString(serviceType.getDescriptionResId()));
    }
}
