/*
 * Shows a configuration item as "name (address without city)" in a single input field that has no
 * click handling.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.helpers.StringsHelper;

public class AddressViewHolder extends SelfInflatingViewHolder {

    private EditText addressInput;

    public AddressViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_address, inflater, parent);
        addressInput = itemView.findViewById(R.id.address);
    }

    /**
     * Uses the same "%s (%s)" format as the drop-down holder, so getAddress() must be non-null
     * here too.
     */
    public void bind(ConfigurationItem configurationItem) {
        addressInput.setText(String.format("%s (%s)",
                configurationItem.getName(),
                StringsHelper.getAddressWithoutCity(configurationItem.getAddress().getLocation())));
    }
}
