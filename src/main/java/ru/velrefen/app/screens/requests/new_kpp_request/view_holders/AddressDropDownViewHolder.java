/*
 * Shows a configuration item as "name (address without city)" in an input field and sends taps on
 * either that field or the drop-down button to one caller-supplied listener. The text is filled
 * and both click handlers are replaced on every bind, so a recycled holder shows only the current
 * item and listener.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.helpers.StringsHelper;

public class AddressDropDownViewHolder extends SelfInflatingViewHolder {

    private EditText addressInput;
    private View dropDownButton;

    public AddressDropDownViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_address_dropdown, inflater, parent);
        addressInput = itemView.findViewById(R.id.address);
        dropDownButton = itemView.findViewById(R.id.drop_down_button);
    }

    public void bind(ConfigurationItem configurationItem, OnAddressClickListener addressClickListener) {
        // getAddress() must be non-null, since getLocation() is called on it directly; for a name
        // "Gate 1" and a stripped address "Lenin St 5" the field reads "Gate 1 (Lenin St 5)".
        addressInput.setText(String.format("%s (%s)",
                configurationItem.getName(),
                StringsHelper.getAddressWithoutCity(configurationItem.getAddress().getLocation())));

        // With a null listener, taps are simply ignored; both views get the same check so either
        // one opens the same address choice.
        addressInput.setOnClickListener(v -> {
            if (addressClickListener != null)addressClickListener.onAddressInputClicked();
        });

        dropDownButton.setOnClickListener(v -> {
            if (addressClickListener != null)addressClickListener.onAddressInputClicked();
        });
    }

    public interface OnAddressClickListener{
        void onAddressInputClicked();
    }
}
