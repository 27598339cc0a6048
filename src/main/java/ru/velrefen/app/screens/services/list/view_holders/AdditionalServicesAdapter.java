/*
 * Shows a list of Service items, creating an AdditionalServicesViewHolder for every row. When a
 * row is bound it receives its Service and the one click listener held by this adapter. The items
 * come from MainAdapter's getItems(), so every entry must be a Service or the cast in
 * onBindViewHolder throws.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.Service;

public class AdditionalServicesAdapter extends MainAdapter {

  /**
   * Shared by all rows and may be null, in which case taps do nothing. Each row captures the
   * listener when it is bound, so a new value reaches only rows bound after the setter call.
   */
  private AdditionalServicesViewHolder.OnServiceClickListener onServiceClickListener;

  public AdditionalServicesAdapter(LayoutInflater inflater) {
    super(inflater);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new AdditionalServicesViewHolder(getInflater(), parent);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    AdditionalServicesViewHolder vh = (AdditionalServicesViewHolder) holder;
    vh.bind((Service) getItems().get(position), onServiceClickListener);
  }

  public void setOnServiceClickListener(AdditionalServicesViewHolder.OnServiceClickListener onServiceClickListener) {
    this.onServiceClickListener = onServiceClickListener;
  }
}
