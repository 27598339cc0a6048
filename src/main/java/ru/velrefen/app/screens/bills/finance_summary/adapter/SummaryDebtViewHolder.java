/*
 * Renders one debt row for a configuration item and payment type. The row shows the balance in a
 * sign-based colour, a pay or fill-up button, an optional receipts button and an auto-payment
 * notice. bind reads the balance, receipt flag and auto-payment from the item's personal account
 * and wires four click targets to OnActionListener. The pay icon, the mind-payment button and the
 * top container all report the same auto-payment-info event.
 */
package ru.velrefen.app.screens.bills.finance_summary.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.model.PaymentInfoServiceType;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.domain.models.PersonalAccount;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.StringsHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class SummaryDebtViewHolder extends SelfInflatingViewHolder {

    private final View topContainer;
    private final TextView debtType;
    private final TextView debtValue;
    private final View receiptsButton;
    private final View autoPaymentContainer;
    private final TextView autoPaymentInfo;
    private final Button payButton;

    private final View payIcon;
    private final TextView btnMindPayment;

    /**
     * When true, the receipts button shows even if the account reports no receipts for this type.
     */
    private final boolean isNonDefaultConfigurationForReceipts;

    SummaryDebtViewHolder(LayoutInflater inflater, ViewGroup parent, boolean isNonDefaultConfigurationForReceipts) {
        super(R.layout.item_summary_debt, inflater, parent);
        topContainer = itemView.findViewById(R.id.top_container);
        debtType = itemView.findViewById(R.id.debt_type);
        debtValue = itemView.findViewById(R.id.debt_value);
        receiptsButton = itemView.findViewById(R.id.receipts_button);
        autoPaymentContainer = itemView.findViewById(R.id.auto_bill_container);
        autoPaymentInfo = itemView.findViewById(R.id.auto_bill_info);
        payButton = itemView.findViewById(R.id.month_receipt);

        payIcon = itemView.findViewById(R.id.pay_icon);
        btnMindPayment = (TextView) itemView.findViewById(R.id.btnMindPayment);

        this.isNonDefaultConfigurationForReceipts = isNonDefaultConfigurationForReceipts;
    }

    public void bind(ConfigurationItem item, PaymentInfo.Type type, boolean isDebtor, OnActionListener onActionListener) {
        // These defaults hold when the account is null or the type is neither UTILITIES nor
        // REPAIR. A zero balance reads as non-negative, so it gets the success colour and the
        // fill-up label.
        double balance = 0;
        boolean hasReceipts = false;
        PersonalAccount personalAccount = item.getPersonalAccount();
        if (personalAccount != null) {
            switch (type) {
                case UTILITIES:
                    debtType.setVisibility(View.VISIBLE);
                    debtType.setText(R.string.summary_screen_hcu_item);
                    balance = personalAccount.getUtilitiesBalance();
                    hasReceipts = personalAccount.getHasUtilitiesReceipts();
                    break;
                case REPAIR:
                    debtType.setText(R.string.summary_screen_repair_item);
                    balance = personalAccount.getRepairsBalance();
                    hasReceipts = personalAccount.getHasRepairsReceipts();
                    break;
            }
        }

        // The mind-payment button is hidden on every bind.
        btnMindPayment.setVisibility(View.GONE);

        PersonalAccount account = item.getPersonalAccount();
        AutoPayment autoPayment = null;
        if (account != null) {
            // Maps the payment type to the service type by enum name, so a Type name with no
            // matching PaymentInfoServiceType constant makes valueOf throw
            // IllegalArgumentException.
            autoPayment = account.getAutoPayment(PaymentInfoServiceType.valueOf(type.name()));
        }
        // An auto-payment that exists but is switched off counts as none, which hides the
        // container.
        boolean isAutoPayment = autoPayment != null && autoPayment.isOn();

        autoPaymentContainer.setVisibility(isAutoPayment ? View.VISIBLE : View.GONE);
        if (isAutoPayment) {
            // The next pay date is formatted with a text month and substituted into the
            // auto_payment_will string.
            String autoPaymentText = String.format(itemView.getContext().getString(R.string.auto_payment_will), DatesHelper.getFormattedDateWithTextMonth(autoPayment.getNextPayDate()));
            autoPaymentInfo.setText(autoPaymentText);
        }

        debtValue.setText(StringsHelper.getFormattedPrice(balance, "#0.00", true));
        // A negative balance is a debt. For example, -1500.0 shows in the alert colour, while 0 or
        // 250.0 shows in the success colour.
        debtValue.setTextColor(ContextCompat.getColor(VelrefenSdkConfigManager.INSTANCE.getApplicationContext(), balance < 0 ? R.color.statuses_alert : R.color.statuses_success));

        // The same sign test picks the label: pay for -1500.0 and fill-up for 0 or 250.0.
        payButton.setText(balance < 0 ? R.string.pay : R.string.fillup);

        boolean receiptAvailable = hasReceipts || isNonDefaultConfigurationForReceipts;
        receiptsButton.setVisibility(receiptAvailable ? View.VISIBLE : View.GONE);

        // The handler is cleared when no receipt is available, so a reused holder keeps no click
        // handler from an earlier row.
        if (receiptAvailable) {
            receiptsButton.setOnClickListener(v -> {
                if (onActionListener != null) onActionListener.onReceiptClickListener(item, type);
            });
        } else {
            receiptsButton.setOnClickListener(null);
        }

        // The debtor tint needs both the debtor flag and a negative balance. Every other case sets
        // the normal colour, so a reused holder drops an earlier debtor tint.
        if (isDebtor && balance < 0) {
            payButton.setBackgroundTintList(ColorStateList.valueOf(payButton.getContext().getResources().getColor(R.color.message_for_debtor)));
        } else {
            payButton.setBackgroundTintList(ColorStateList.valueOf(payButton.getContext().getResources().getColor(R.color.btn_bg_small)));
        }

        // Pay passes the item and type unchanged, and the listener decides what to open.
        payButton.setOnClickListener(v -> {
            if (onActionListener != null) onActionListener.onPayClickListener(item, type);
        });

        // Routed through clickListener, which raises the same auto-payment-info event as the top
        // container.
        payIcon.setOnClickListener(v -> {
            clickListener(onActionListener, item, type);
        });

        btnMindPayment.setOnClickListener(v -> {
            clickListener(onActionListener, item, type);
        });

        topContainer.setOnClickListener(v -> {
            if (onActionListener != null) onActionListener.onAutoPaymentInfoClickListener(item, type);
        });
    }

    /**
     * Null-checks the listener before raising the auto-payment-info event for the pay icon and the
     * mind-payment button.
     */
    private void clickListener(OnActionListener onActionListener, ConfigurationItem item, PaymentInfo.Type type) {
        if (onActionListener != null) onActionListener.onAutoPaymentInfoClickListener(item, type);
    }

    /**
     * Callbacks for the row's pay, receipts and auto-payment-info actions, each given the bound
     * item and type.
     */
    public interface OnActionListener {
        void onPayClickListener(ConfigurationItem item, PaymentInfo.Type type);
        void onReceiptClickListener(ConfigurationItem item, PaymentInfo.Type type);
        void onAutoPaymentInfoClickListener(ConfigurationItem item, PaymentInfo.Type type);
    }
}
