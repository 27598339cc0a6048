/*
 * Shows one ConfigurationItem as two lines and forwards taps on the whole row to an optional
 * listener. The label holds its name, and the sub-label holds its address location after
 * StringsHelper.getAddressWithoutCity has processed it.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.helpers.StringsHelper;

public class BottomAddressViewHolder extends SelfInflatingViewHolder {

  private final TextView labelView = itemView.findViewById(R.id.label);
  private final TextView subLabelView = itemView.findViewById(R.id.sub_label);

  BottomAddressViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(R.layout.item_bottom_address, inflater, parent);
  }

  public void bind(ConfigurationItem item, OnItemClickListener onItemClickListener) {
    labelView.setText(item.getName());
    // The item must have a non-null address, since getLocation() is called on it directly.
    subLabelView.setText(StringsHelper.getAddressWithoutCity(item.getAddress().getLocation()));
    itemView.setOnClickListener(v -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClicked(item);
      }
    });
  }

  public interface OnItemClickListener {
    void onItemClicked(ConfigurationItem item);
  }
}
