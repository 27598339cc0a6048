/*
 * Shows a single offer button from item_service_offer_button and, on tap, passes the offer URL it
 * was bound with to the listener.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

public class ServiceOfferViewHolder extends SelfInflatingViewHolder {


    private View serviceOfferButton;

    public ServiceOfferViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_service_offer_button, inflater, parent);
        serviceOfferButton = itemView.findViewById(R.id.service_offer_button);
    }

    public void bind(String offerUrl, OnServiceOfferClickListener onServiceOfferClickListener) {
        // The click handler is attached only when a listener is given, and the lambda captures the
        // offerUrl from this bind.
        if (onServiceOfferClickListener != null) {
            serviceOfferButton.setOnClickListener(v -> onServiceOfferClickListener.onServiceOfferClicked(offerUrl));
        }
    }

    public interface OnServiceOfferClickListener {
        void onServiceOfferClicked(String offerUrl);
    }
}
