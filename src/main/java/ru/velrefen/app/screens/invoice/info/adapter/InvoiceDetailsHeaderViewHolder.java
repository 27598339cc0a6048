/*
 * Row holder for the invoice details header; it only inflates the header layout and has nothing to
 * bind, so the adapter never binds it.
 */
package ru.velrefen.app.screens.invoice.info.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

public class InvoiceDetailsHeaderViewHolder extends SelfInflatingViewHolder {

    public InvoiceDetailsHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_invoice_details_header, inflater, parent);
    }

}
