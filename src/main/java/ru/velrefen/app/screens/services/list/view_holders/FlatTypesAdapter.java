/*
 * Lists RoomType items, creating a FlatTypeViewHolder for every row and binding each with its
 * RoomType and the adapter's shared click listener. Every entry in getItems() must be a RoomType,
 * or the cast during binding throws ClassCastException.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.RoomType;

public class FlatTypesAdapter extends MainAdapter {

    /**
     * Null is allowed and leaves rows inert. Rows pick up a new value only when they are bound
     * again.
     */
    private FlatTypeViewHolder.OnFlatTypeClickListener onFlatTypeClickListener;

    public FlatTypesAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FlatTypeViewHolder(getInflater(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FlatTypeViewHolder vh = (FlatTypeViewHolder) holder;
        RoomType item = (RoomType) getItems().get(position);
        vh.bind(item, onFlatTypeClickListener);
    }

    public void setOnFlatTypeClickListener(FlatTypeViewHolder.OnFlatTypeClickListener onFlatTypeClickListener) {
        this.onFlatTypeClickListener = onFlatTypeClickListener;
    }
}
