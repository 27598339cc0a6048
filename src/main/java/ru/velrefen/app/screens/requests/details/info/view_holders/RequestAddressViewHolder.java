/*
 * Row showing a request's address. bind writes the given string into the address_value view of
 * item_request_address, and the holder keeps no other state.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

class RequestAddressViewHolder extends SelfInflatingViewHolder {

    private final TextView addressTextView;


    RequestAddressViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_request_address, inflater, parent);

        addressTextView = itemView.findViewById(R.id.address_value);
    }

    public void bind(String address) {
        addressTextView.setText(address);
    }
}
