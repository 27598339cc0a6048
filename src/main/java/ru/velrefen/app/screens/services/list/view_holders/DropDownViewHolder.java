/*
 * Displays one drop-down row from item_drop_down and reports taps on the whole row, passing back
 * the same object the row was bound with.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.NamedDropDownType;

public class DropDownViewHolder extends SelfInflatingViewHolder {

  private final TextView labelView = itemView.findViewById(R.id.label);
  private final TextView subLabelView = itemView.findViewById(R.id.sub_label);

  DropDownViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(R.layout.item_drop_down, inflater, parent);
  }

  public void bind(Object item, OnItemClickListener onItemClickListener) {
    // Items that are not NamedDropDownType leave both labels untouched, so a recycled row keeps
    // the text it showed before.
    if (item instanceof NamedDropDownType) {
      NamedDropDownType type = (NamedDropDownType) item;
      labelView.setText(type.getLabel());
      // An empty or null sub-label hides the view, so the row shows only the main label.
      if (!TextUtils.isEmpty(type.getSubLabel())) {
        subLabelView.setVisibility(View.VISIBLE);
        subLabelView.setText(type.getSubLabel());
      } else {
        subLabelView.setVisibility(View.GONE);
      }
    }
    itemView.setOnClickListener(v -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClicked(item);
      }
    });
  }

  public interface OnItemClickListener {
    void onItemClicked(Object item);
  }
}
