/*
 * Renders one Service row from item_additional_service: it always shows the name, shows the price
 * only when it is above zero, and sends taps on the name to an optional listener.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Service;
import ru.velrefen.helpers.StringsHelper;

public class AdditionalServicesViewHolder extends SelfInflatingViewHolder {

  private final TextView nameView = itemView.findViewById(R.id.service_name);
  private final TextView priceView = itemView.findViewById(R.id.service_price);

  AdditionalServicesViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(R.layout.item_additional_service, inflater, parent);
  }

  public void bind(Service item, OnServiceClickListener onServiceClickListener) {
    nameView.setText(item.getName());
    // Visibility is reset on every bind because a recycled row may still show the price of a
    // previous item; a price of 0 or less hides the view.
    priceView.setVisibility(item.getPrice() > 0 ? View.VISIBLE : View.GONE);
    if (item.getPrice() > 0) {
      priceView.setText(StringsHelper.getFormattedPrice(item.getPrice(), "#0.00", true));
    }
    // Only the name view is clickable here, while the other service rows listen on the whole
    // itemView.
    nameView.setOnClickListener(v -> {
      if (onServiceClickListener != null) {
        onServiceClickListener.onServiceClicked(item);
      }
    });
  }

  public interface OnServiceClickListener {
    void onServiceClicked(Service service);
  }
}
