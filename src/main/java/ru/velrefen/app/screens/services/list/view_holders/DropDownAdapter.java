/*
 * Feeds untyped items from getItems() into DropDownViewHolder rows and binds each row with the
 * adapter's one click listener. This adapter does no cast, so it accepts any item type. Only
 * NamedDropDownType entries get their text filled in by the holder.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;

public class DropDownAdapter extends MainAdapter {

  private DropDownViewHolder.OnItemClickListener mOnItemClickListener;

  public DropDownAdapter(LayoutInflater inflater) {
    super(inflater);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new DropDownViewHolder(getInflater(), parent);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    DropDownViewHolder h = (DropDownViewHolder) holder;
    h.bind(getItems().get(position), mOnItemClickListener);
  }

  public void setOnItemClickListener(DropDownViewHolder.OnItemClickListener onItemClickListener) {
    this.mOnItemClickListener = onItemClickListener;
  }
}
