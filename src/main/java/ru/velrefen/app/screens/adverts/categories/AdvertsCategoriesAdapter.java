/*
 * Adapter for AdvertCategory rows that uses one holder type and hands every holder the verified
 * flag and the click listener it holds.
 */
package ru.velrefen.app.screens.adverts.categories;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.AdvertCategory;

public class AdvertsCategoriesAdapter extends MainAdapter {

    private AdvertsCategoriesViewHolder.OnItemClickListener mOnItemClickListener;
    private boolean userVerified;

    AdvertsCategoriesAdapter(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    /**
     * Read only when a holder is created, so it must be set before the list creates rows; holders
     * that already exist keep the old value.
     */
    void setUserVerified(boolean userVerified) {
        this.userVerified = userVerified;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        AdvertsCategoriesViewHolder holder =  new AdvertsCategoriesViewHolder(getInflater(), viewGroup);
        holder.setUserVerified(userVerified);
        return holder;
    }

    /**
     * Assumes every item is an AdvertCategory; any other item type fails this cast.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AdvertsCategoriesViewHolder) holder).bind((AdvertCategory) getItems().get(position), mOnItemClickListener);
    }

    void setOnItemClickListener(AdvertsCategoriesViewHolder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
