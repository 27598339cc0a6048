/*
 * Row with no data to bind: it only inflates item_no_services, so its content is fixed by that
 * layout.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

public class NoServicesViewHolder extends SelfInflatingViewHolder {

    public NoServicesViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_no_services, inflater, parent);
    }
}
