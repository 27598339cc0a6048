/*
 * Renders one debt or payment card from an AccountPaymentStatus. The balance and texts are chosen
 * by the status type, and the sign of that balance sets the header prefix, the colours and the
 * button label. For a single-account type only the first configuration item is read, while bulk
 * types use the status sum. Both click callbacks are captured freshly on every bind.
 */
package ru.velrefen.app.screens.dashboard.view_holders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.AccountPaymentStatus;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.PersonalAccount;
import ru.velrefen.helpers.StringsHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class DebtViewHolder extends SelfInflatingViewHolder {

    /**
     * Field initializers run after the super constructor returns, so itemView already exists and
     * each view is looked up once per holder.
     */
    private TextView headerTextView = itemView.findViewById(R.id.header);
    private TextView addressTextView = itemView.findViewById(R.id.address);
    private TextView balanceTextView = itemView.findViewById(R.id.balance);
    private Button payButton = itemView.findViewById(R.id.pay_button);
    /**
     * The null checks below allow layouts that have no details_button.
     */
    private TextView detailsButton = itemView.findViewById(R.id.details_button);

    DebtViewHolder(int layoutRes, LayoutInflater inflater, ViewGroup parent) {
        super(layoutRes, inflater, parent);
    }

    public void bind(AccountPaymentStatus status, OnPayClickListener listener, OnDetailsClickListener detailsClickListener) {
        // The button is hidden on every bind and nothing here shows it again, so only its click
        // listener is refreshed.
        if (detailsButton != null) {
            detailsButton.setVisibility(View.GONE);
        }

        // Strings and colours come from the SDK-wide application context rather than from
        // itemView's context.
        Context context = VelrefenSdkConfigManager.INSTANCE.getApplicationContext();
        // These defaults stay in place when status is null, the items list is empty, or the type
        // has no case. The card then shows the paid prefix, an empty address and a balance of 0.
        double sum = 0;
        String suffix = "";
        String address = "";
        if (status != null) {
            ConfigurationItem item = null;
            PersonalAccount personalAccount = null;
            switch (status.getType()) {
                case UTILITIES:
                    // Only the first item is read, so a status holding several accounts shows just
                    // the first one's balance and name.
                    if (status.getItems() != null && !status.getItems().isEmpty()) {
                        item = status.getItems().get(0);
                        personalAccount = item.getPersonalAccount();
                        if (personalAccount != null) {
                            sum = personalAccount.getUtilitiesBalance();
                            suffix = context.getString(R.string.summary_screen_header_suffix_hcu);
                        }
                        // The address is set even when the personal account is null; in that case
                        // sum stays 0 and suffix stays empty.
                        address = status.getItems().get(0).getName();
                    }
                    break;
                case REPAIR:
                    if (status.getItems() != null && !status.getItems().isEmpty()) {
                        item = status.getItems().get(0);
                        personalAccount = item.getPersonalAccount();
                        if (personalAccount != null) {
                            sum = personalAccount.getRepairsBalance();
                            suffix = context.getString(R.string.summary_screen_header_suffix_repair);
                        }
                        address = status.getItems().get(0).getName();
                    }
                    break;
                case BULK_TOTAL_PAYMENT:
                    // Bulk types take the aggregate sum from the status itself and show the shared
                    // "total" label in the address line.
                    sum = status.getSum();
                    address = context.getString(R.string.summary_screen_header_suffix_total);
                    break;
                case BULK_UTILITIES_PAYMENT:
                    sum = status.getSum();
                    suffix = context.getString(R.string.summary_screen_header_suffix_hcu_total);
                    address = context.getString(R.string.summary_screen_header_suffix_total);
                    break;
                case BULK_REPAIR_PAYMENT:
                    sum = status.getSum();
                    suffix = context.getString(R.string.summary_screen_header_suffix_repair_total);
                    address = context.getString(R.string.summary_screen_header_suffix_total);
                    break;
            }

        }
        // Example: sum -150.5 gives the unpaid prefix, the alert colour and the pay label. Sum 0
        // or more gives the paid prefix, the success colour and the fillup label.
        headerTextView.setText(String.format("%s %s", context.getString(sum >= 0 ? R.string.summary_screen_header_paid_prefix : R.string.summary_screen_header_unpaid_prefix), suffix));
        addressTextView.setText(address);
        balanceTextView.setTextColor(sum >= 0 ? ContextCompat.getColor(context, R.color.statuses_success) : ContextCompat.getColor(context, R.color.statuses_alert));
        balanceTextView.setText(StringsHelper.getFormattedPrice(sum, "#0.00", true));

        // The test here is <= while the others use >=, so a sum of exactly 0 gets the
        // message_for_debtor tint together with the paid texts.
        if (sum <= 0) {
            payButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.message_for_debtor)));
        } else {
            payButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.btn_bg_small)));
        }
        payButton.setText(sum >= 0 ? R.string.fillup : R.string.pay);
        // The lambda captures this bind's status and listener, so a recycled card reports the
        // status it was last bound to, which may be null.
        payButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayClickListener(status);
            }
        });

        if (detailsButton != null) {
            detailsButton.setOnClickListener(v -> {
                if (detailsClickListener != null) {
                    detailsClickListener.onDetailsClickListener();
                }
            });
        }
    }

    public interface OnPayClickListener {
        void onPayClickListener(AccountPaymentStatus status);
    }

    public interface OnDetailsClickListener {
        void onDetailsClickListener();
    }
}
