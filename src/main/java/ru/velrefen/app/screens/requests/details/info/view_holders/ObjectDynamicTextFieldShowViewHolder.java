/*
 * Read-only row for a text field. The value, icon and label views are found by ids the caller
 * passes, so one holder class can serve any layout that holds those three views.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.domain.models.DynamicField;
import ru.velrefen.domain.models.ObjectDynamicField;

public class ObjectDynamicTextFieldShowViewHolder extends RecyclerView.ViewHolder {

    private ImageView icon;
    private TextView label;
    private TextView value;


    ObjectDynamicTextFieldShowViewHolder(View view, int iconId, int labelId, int valueId) {
        super(view);
        icon = view.findViewById(iconId);
        label = view.findViewById(labelId);
        value = view.findViewById(valueId);
    }

    public void bind(ObjectDynamicField objectDynamicField) {
        value.setText(objectDynamicField.getFormattedValue());
        icon.setImageResource(objectDynamicField.getIconRes());
        // The label is set only when the field has a DynamicField; otherwise it keeps its current
        // text.
        DynamicField field = objectDynamicField.getDynamicField();
        if (field != null)
            label.setText(field.getName());
    }
}
