/*
 * Lists ConfigurationItem entries, creating a BottomAddressViewHolder for each row and passing it
 * the adapter's single click listener when it is bound. Every item in getItems() must be a
 * ConfigurationItem, or the cast in onBindViewHolder throws.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.ConfigurationItem;

public class BottomAddressAdapter extends MainAdapter {

  /**
   * May stay null, and rows then ignore taps. Changing it affects only rows bound afterwards,
   * because each row captures the listener at bind time.
   */
  private BottomAddressViewHolder.OnItemClickListener mOnItemClickListener;

  public BottomAddressAdapter(LayoutInflater inflater) {
    super(inflater);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new BottomAddressViewHolder(getInflater(), parent);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    BottomAddressViewHolder h = (BottomAddressViewHolder) holder;
    ConfigurationItem item = (ConfigurationItem) getItems().get(position);
    h.bind(item, mOnItemClickListener);
  }

  public void setOnItemClickListener(BottomAddressViewHolder.OnItemClickListener onItemClickListener) {
    this.mOnItemClickListener = onItemClickListener;
  }
}
