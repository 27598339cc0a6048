/*
 * Renders one Service in search results and forwards taps on the whole row to an optional
 * listener. The row shows the service's name and, when the service has a parent, a category line
 * with the parent's name.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Service;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class ServiceSearchResultViewHolder extends SelfInflatingViewHolder {

  private TextView nameView;
  private TextView categoryView;

  ServiceSearchResultViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(R.layout.item_service_search_result, inflater, parent);

    nameView = itemView.findViewById(R.id.service_name);
    categoryView = itemView.findViewById(R.id.service_category);
  }

  public void bind(Service item, OnServiceClickListener onServiceClickListener) {
    nameView.setText(item.getName());
    // Rows without a parent hide the category view. Visibility is set on every bind, so a recycled
    // row does not show a stale category.
    categoryView.setVisibility(item.getParent() == null ? View.GONE : View.VISIBLE);
    if (item.getParent() != null) {
      String categoryName = item.getParent().getName();
      // A parent named "ROOT_SERVICE", in any letter case, is shown as the localized
      // other_services string, read through the SDK config manager's application context.
      if (categoryName.equalsIgnoreCase("ROOT_SERVICE")) {
        categoryName = VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.other_services);
      }
      categoryView.setText(categoryName);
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
