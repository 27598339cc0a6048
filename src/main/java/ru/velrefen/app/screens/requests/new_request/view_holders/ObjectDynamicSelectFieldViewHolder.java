/*
 * Shows a dynamic field's name and formatted value. A tap opens a dialog listing the field's
 * selectable values. Picking one stores it in the field and refreshes the shown text at once,
 * without a rebind.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.velrefen.R;
import ru.velrefen.domain.models.ObjectDynamicField;

/**
 * Select row of a dynamic field; a tap offers the field's values and stores the chosen one.
 */
public class ObjectDynamicSelectFieldViewHolder extends RecyclerView.ViewHolder {

    private final ImageView icon;
    private final TextView label;
    private final TextView value;

    public ObjectDynamicSelectFieldViewHolder(View view, int iconId) {
        super(view);
        icon = view.findViewById(iconId);
        label = view.findViewById(R.id.dynamic_field_label);
        value = view.findViewById(R.id.dynamic_field_value);
    }

    public void bind(ObjectDynamicField objectDynamicField) {
        icon.setImageResource(objectDynamicField.getIconRes());
        label.setText(objectDynamicField.getName());
        value.setText(objectDynamicField.getFormattedValue());
        itemView.setOnClickListener(v -> {
            // The list is fetched at tap time, and the same list serves both the dialog items and
            // the lookup, so the index which matches. For example, picking the second entry gives
            // which 1 and stores values.get(1).
            ArrayList<CharSequence> values = objectDynamicField.getValuesForSelect();
            new AlertDialog.Builder(v.getContext())
                    .setTitle(objectDynamicField.getName())
                    .setItems(values.toArray(new CharSequence[0]), (dialog, which) -> {
                        // The chosen entry is stored as a plain string. The displayed text comes
                        // from getFormattedValue, which may differ from the raw entry.
                        objectDynamicField.setValue(values.get(which).toString());
                        value.setText(objectDynamicField.getFormattedValue());
                    })
                    .show();
        });
    }
}
