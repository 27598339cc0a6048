/*
 * Header row of the receipts list. It shows the address without the city, the personal account
 * line and the service type description, all taken from a ReceiptInfo.
 */
package ru.velrefen.app.screens.bills.receipts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.adapter_items.ReceiptInfo;
import ru.velrefen.helpers.StringsHelper;

public class ReceiptsAddressViewHolder extends SelfInflatingViewHolder {

    private TextView address;
    private TextView addressAccount;
    private TextView paymentType;

    public ReceiptsAddressViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_receipt_address, inflater, parent);
        address = itemView.findViewById(R.id.address);
        addressAccount = itemView.findViewById(R.id.address_account);
        paymentType = itemView.findViewById(R.id.payment_type);
    }

    public void bind(ReceiptInfo item) {
        ConfigurationItem configurationItem = item.getConfigurationItem();
        address.setText(StringsHelper.getAddressWithoutCity(configurationItem.getAddress().getLocation()));
        // With no personal account, only the generic account label is shown. Otherwise the
        // account-number label is followed directly by the number, with nothing in between.
        if (configurationItem.getPersonalAccount() == null) {
            addressAccount.setText(R.string.summary_screen_account);
        } else {
            addressAccount.setText(String.format(
                    "%s%s",
                    App.Companion.getContext().getString(R.string.summary_screen_account_number),
                    configurationItem.getPersonalAccount().getNumber()));
        }
        // Set visible on every bind, whatever the layout's default is.
        paymentType.setVisibility(View.VISIBLE);
        // getDescriptionResId gives a string resource id, which setText resolves to text.
        paymentType.setText(item.getServiceType().getDescriptionResId());
    }
}
