package ru.velrefen.app.screens.payment.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.adapter_items.AutoPaymentInfo;

/**
 * Row of a switched-off auto payment: turning the switch on or tapping the offer link is reported to
 * the listener.
 */
public class AutoPaymentOffViewHolder extends SelfInflatingViewHolder {

    private final CompoundButton switchView;
    private final TextView offerLink;

    public AutoPaymentOffViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_auto_payment_off, inflater, parent);
        switchView = itemView.findViewById(R.id.auto_payment_switch);
        offerLink = itemView.findViewById(R.id.auto_payment_offer);
    }

    public void bind(AutoPaymentInfo info, OnStateChangeListener stateListener) {
        // Detached first so resetting a recycled row's switch fires no listener.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(false);
        switchView.setOnCheckedChangeListener((button, isChecked) -> {
            // Only the off-to-on change is reported; switching back off is ignored.
            if (isChecked && stateListener != null) stateListener.onAutoPaymentSwitchOn();
        });
        // Read once at bind; with no personal account or no URL, taps on the link do nothing.
        String offerUrl = info.getPersonalAccount() == null ? null : info.getPersonalAccount().getOfferAutoPayUrl();
        offerLink.setOnClickListener(v -> {
            if (stateListener != null && offerUrl != null) stateListener.onLicenseClicked(offerUrl);
        });
    }

    public interface OnStateChangeListener {
        void onAutoPaymentSwitchOn();

        void onLicenseClicked(String url);
    }
}
