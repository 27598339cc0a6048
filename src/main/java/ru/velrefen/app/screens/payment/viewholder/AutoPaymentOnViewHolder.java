package ru.velrefen.app.screens.payment.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.adapter_items.AutoPaymentInfo;
import ru.velrefen.helpers.DatesHelper;

/**
 * Row of a switched-on auto payment: its next date and e-mail; turning the switch off or tapping the
 * e-mail is reported to the listeners.
 */
public class AutoPaymentOnViewHolder extends SelfInflatingViewHolder {

    private final CompoundButton switchView;
    private final TextView nextDate;
    private final TextView email;

    public AutoPaymentOnViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_auto_payment_on, inflater, parent);
        switchView = itemView.findViewById(R.id.auto_payment_switch);
        nextDate = itemView.findViewById(R.id.next_payment_date);
        email = itemView.findViewById(R.id.auto_payment_email);
    }

    public void bind(AutoPaymentInfo info, OnStateChangeListener stateListener, OnSetEmailAutoPayment emailListener) {
        // The auto payment must be non-null; its fields are read without a check.
        AutoPayment autoPayment = info.getAutoPayment();
        nextDate.setText(itemView.getContext().getString(R.string.auto_payment_first,
                DatesHelper.getFormattedDateWithTextMonth(autoPayment.getNextPayDate())));
        email.setText(autoPayment.getEmail());
        // Detached first so setting a recycled row's switch fires no listener.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(true);
        switchView.setOnCheckedChangeListener((button, isChecked) -> {
            // Only the on-to-off change is reported; switching back on is ignored.
            if (!isChecked && stateListener != null) stateListener.onAutoPaymentSwitchOff();
        });
        email.setOnClickListener(v -> {
            // Passes the id and e-mail of the auto payment bound to this row.
            if (emailListener != null) emailListener.onSetEmailClicked(autoPayment.getId(), autoPayment.getEmail());
        });
    }

    public interface OnStateChangeListener {
        void onAutoPaymentSwitchOff();
    }

    public interface OnSetEmailAutoPayment {
        void onSetEmailClicked(Integer autoPaymentId, String email);
    }
}
