/*
 * Wraps an AddressSelectorView, inflated from item_address_selector, so that it can sit as a row
 * in a list. Binding hands the ConfigurationItem and click listener straight to that widget, which
 * does all of the display and click handling.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.app.widgets.AddressSelectorView;
import ru.velrefen.domain.models.ConfigurationItem;

public class AddressSelectorViewHolder extends SelfInflatingViewHolder {

    private AddressSelectorView addressSelectorView;

    public AddressSelectorViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_address_selector, inflater, parent);
        addressSelectorView = itemView.findViewById(R.id.address_selector);
    }

    public void bind(ConfigurationItem item, AddressSelectorView.OnAddressClickListener onAddressClickListener) {
        addressSelectorView.bind(item, onAddressClickListener);
    }
}
