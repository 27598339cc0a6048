package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.domain.models.ObjectDynamicField;

/**
 * Check box row of a dynamic field; the caller supplies the ids of its icon, label and box.
 */
public class ObjectDynamicCheckBoxFieldViewHolder extends RecyclerView.ViewHolder {

    private final ImageView icon;
    private final TextView label;
    private final CheckBox checkBox;

    /**
     * The caller passes the view ids, so one holder works for several layouts that share this
     * structure.
     */
    public ObjectDynamicCheckBoxFieldViewHolder(View view, int iconId, int labelId, int checkBoxId) {
        super(view);
        icon = view.findViewById(iconId);
        label = view.findViewById(labelId);
        checkBox = view.findViewById(checkBoxId);
    }

    public void bind(ObjectDynamicField objectDynamicField) {
        // The listener is dropped before the state is set so a recycled row does not write into
        // the new field.
        checkBox.setOnCheckedChangeListener(null);
        icon.setImageResource(objectDynamicField.getIconRes());
        label.setText(objectDynamicField.getName());
        checkBox.setChecked(objectDynamicField.getBooleanValue());
        // The lambda captures this bind's field, so a toggle only ever updates the field last
        // bound to the row.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> objectDynamicField.setBooleanValue(isChecked));
    }
}
