/*
 * Shows one Service from item_service with its name and, when the price is above zero, a price
 * line; taps on the whole row go to an optional listener.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Service;
import ru.velrefen.helpers.StringsHelper;

public class ServiceViewHolder extends SelfInflatingViewHolder {

  private final TextView nameView = itemView.findViewById(R.id.service_name);
  private final TextView priceView = itemView.findViewById(R.id.service_price);

  ServiceViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(R.layout.item_service, inflater, parent);
  }

  public void bind(Service item, OnServiceClickListener onServiceClickListener) {
    nameView.setText(item.getName());
    // A price of 0 or less hides the price view, and this is reset on every bind for recycled
    // rows.
    priceView.setVisibility(item.getPrice() > 0 ? View.VISIBLE : View.GONE);
    if (item.getPrice() > 0) {
      // For example, a product name of "hour" gives the formatted price followed by " / hour",
      // while an empty or null product name leaves the price as it is.
      String price = StringsHelper.getFormattedPrice(item.getPrice(), "0.##", true);
      if (!TextUtils.isEmpty(item.getProductName())) {
        price += " / " + item.getProductName();
      }
      priceView.setText(price);
    }
    itemView.setOnClickListener(v -> {
      if (onServiceClickListener != null) {
        onServiceClickListener.onServiceClicked(item);
      }
    });
  }

  public interface OnServiceClickListener {
    void onServiceClicked(Service service);
  }
}
