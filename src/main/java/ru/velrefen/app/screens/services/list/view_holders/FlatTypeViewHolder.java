/*
 * Shows one RoomType as a single line of text taken from getValue() and sends that RoomType to an
 * optional listener when the row is tapped; with a null listener, taps do nothing.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.RoomType;

public class FlatTypeViewHolder extends SelfInflatingViewHolder {

    private final TextView nameView = itemView.findViewById(R.id.name);

    FlatTypeViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_flat_type, inflater, parent);
    }

    public void bind(RoomType flatType, OnFlatTypeClickListener onFlatTypeClickListener) {
        nameView.setText(flatType.getValue());
        // Each bind replaces the previous click listener, so a recycled row never reports the item
        // it showed before.
        itemView.setOnClickListener(v -> {
            if (onFlatTypeClickListener != null) {
                onFlatTypeClickListener.onFlatTypeClicked(flatType);
            }
        });
    }

    public interface OnFlatTypeClickListener {
        void onFlatTypeClicked(RoomType item);
    }
}
