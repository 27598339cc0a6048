/*
 * Builds the search-result list from four kinds of items. A ConfigurationItem is shown as an
 * address selector, each Service gets its own row, a ServiceExtraButton becomes a button row, and
 * NoServicesFound becomes a placeholder. getItemViewType maps each item class to the ordinal of a
 * FieldTypes constant, onCreateViewHolder maps that ordinal back to the matching holder, and
 * onBindViewHolder casts the holder and item by the same type. There are three listeners, one for
 * each clickable kind; each is shared by all rows of that kind and may be null.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.app.widgets.AddressSelectorView;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.adapter_items.NoServicesFound;
import ru.velrefen.domain.models.adapter_items.ServiceExtraButton;

public class ServicesSearchResultAdapter extends MainAdapter {

  /**
   * Each listener is read when a row is bound, so setting one affects only rows bound after the
   * call.
   */
  private ServiceSearchResultViewHolder.OnServiceClickListener onServiceClickListener;
  private ExtraButtonViewHolder.OnExtraClickListener mOnExtraClickListener;
  /**
   * Passed through AddressSelectorViewHolder to the AddressSelectorView widget.
   */
  private AddressSelectorView.OnAddressClickListener mOnAddressClickListener;

  public ServicesSearchResultAdapter(LayoutInflater inflater) {
    super(inflater);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The ordinal round trip means that, for instance, a ServiceExtraButton item yields 2 here and
    // gets an ExtraButtonViewHolder.
    FieldTypes type = FieldTypes.values()[viewType];
    SelfInflatingViewHolder viewHolder = null;
    switch (type) {
      case ADDRESS:
        viewHolder = new AddressSelectorViewHolder(getInflater(), parent);
        break;
      case SERVICE:
        viewHolder = new ServiceSearchResultViewHolder(getInflater(), parent);
        break;
      case ALL_SERVICES:
        viewHolder = new ExtraButtonViewHolder(getInflater(), parent);
        break;
      case SERVICES_NOT_FOUND:
        viewHolder = new NoServicesViewHolder(getInflater(), parent);
        break;
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    Object item = getItems().get(position);
    // The type is worked out again from the item rather than from the holder, which keeps the
    // casts matched to what onCreateViewHolder built for that position.
    FieldTypes type = FieldTypes.values()[getItemViewType(position)];
    // SERVICES_NOT_FOUND has no case because its holder has nothing to bind.
    switch (type) {
      case ADDRESS:
        ((AddressSelectorViewHolder) holder).bind((ConfigurationItem) item, mOnAddressClickListener);
        break;
      case SERVICE:
        ((ServiceSearchResultViewHolder) holder).bind((Service) item, onServiceClickListener);
        break;
      case ALL_SERVICES:
        ((ExtraButtonViewHolder) holder).bind((ServiceExtraButton) item, mOnExtraClickListener);
        break;
    }
  }

  public void setOnServiceClickListener(ServiceSearchResultViewHolder.OnServiceClickListener onServiceClickListener) {
    this.onServiceClickListener = onServiceClickListener;
  }

  public void setOnExtraClickListener(ExtraButtonViewHolder.OnExtraClickListener onExtraClickListener) {
    this.mOnExtraClickListener = onExtraClickListener;
  }

  public void setOnAddressClickListener(AddressSelectorView.OnAddressClickListener onAddressClickListener) {
    this.mOnAddressClickListener = onAddressClickListener;
  }

  @Override
  public int getItemViewType(int position) {
    Object item = getItems().get(position);
    if (item instanceof ConfigurationItem) return FieldTypes.ADDRESS.ordinal();
    if (item instanceof Service) return FieldTypes.SERVICE.ordinal();
    if (item instanceof ServiceExtraButton) return FieldTypes.ALL_SERVICES.ordinal();
    if (item instanceof NoServicesFound) return FieldTypes.SERVICES_NOT_FOUND.ordinal();
    return -1;
  }

  /**
   * The order of the constants sets the view type numbers: ADDRESS is 0, SERVICE is 1,
   * ALL_SERVICES is 2 and SERVICES_NOT_FOUND is 3.
   */
  enum FieldTypes {
    ADDRESS,
    SERVICE,
    ALL_SERVICES,
    SERVICES_NOT_FOUND
  }
}
