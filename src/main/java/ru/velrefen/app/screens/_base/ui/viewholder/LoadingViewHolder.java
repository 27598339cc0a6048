/*
 * A list row holder that only inflates the item_loading layout and binds no data.
 */
package ru.velrefen.app.screens._base.ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;

public class LoadingViewHolder extends SelfInflatingViewHolder {

    public LoadingViewHolder(LayoutInflater inflater, ViewGroup container) {
        super(R.layout.item_loading, inflater, container);
    }

}
