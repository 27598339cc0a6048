/*
 * Shows a dynamic field's icon, name and formatted value and forwards taps on the whole row to a
 * listener. The row itself never changes the value. Its text is set only in bind, so a newly
 * picked value appears after the holder is bound again.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.ObjectDynamicField;

/**
 * Date, time or date-time row of a dynamic field; a tap hands the field to the listener, which
 * picks the value.
 */
public class ObjectDynamicDateFieldViewHolder extends SelfInflatingViewHolder {

    private final ImageView icon;
    private final TextView label;
    private final TextView value;

    public ObjectDynamicDateFieldViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_dynamic_date_field, inflater, parent);
        icon = itemView.findViewById(R.id.field_icon);
        label = itemView.findViewById(R.id.dynamic_field_label);
        value = itemView.findViewById(R.id.dynamic_field_value);
    }

    public void bind(ObjectDynamicField objectDynamicField, ObjectDynamicDateFieldClickListener listener) {
        icon.setImageResource(objectDynamicField.getIconRes());
        label.setText(objectDynamicField.getName());
        value.setText(objectDynamicField.getFormattedValue());
        // Replaced on every bind, so a recycled row reports the field it currently shows. With a
        // null listener the tap does nothing.
        itemView.setOnClickListener(v -> {
            if (listener != null) listener.onObjectDynamicDateFieldClicked(objectDynamicField);
        });
    }

    public interface ObjectDynamicDateFieldClickListener {
        void onObjectDynamicDateFieldClicked(ObjectDynamicField objectDynamicField);
    }
}
