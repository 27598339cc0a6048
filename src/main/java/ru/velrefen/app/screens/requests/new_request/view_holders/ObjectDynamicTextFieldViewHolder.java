/*
 * Binds a dynamic field to a text input and writes every edit back into it. The watcher added in
 * the constructor forwards changes through onValueChanged only while a field is stored. bind shows
 * the field's value before storing the field, so the fill itself is not written back.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.ObjectDynamicField;

/**
 * Editable text row of a dynamic field; every edit is written straight into the bound field.
 */
public class ObjectDynamicTextFieldViewHolder extends SelfInflatingViewHolder {

    protected final ImageView icon;
    protected final TextView label;
    protected final EditText edit;
    protected ObjectDynamicField field;

    public ObjectDynamicTextFieldViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(R.layout.item_dynamic_text_field, inflater, parent);
    }

    /**
     * Lets a subclass use its own layout. That layout must still hold views with the field_icon,
     * dynamic_field_label and dynamic_field_edit ids, since they are looked up here.
     */
    protected ObjectDynamicTextFieldViewHolder(int layout, LayoutInflater inflater, ViewGroup parent) {
        super(layout, inflater, parent);
        icon = itemView.findViewById(R.id.field_icon);
        label = itemView.findViewById(R.id.dynamic_field_label);
        edit = itemView.findViewById(R.id.dynamic_field_edit);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped before the first bind and during bind's setText.
                if (field != null) onValueChanged(field, s);
            }
        });
    }

    /**
     * Overridable hook for how typed text is stored; the default keeps it as a plain string.
     */
    protected void onValueChanged(ObjectDynamicField field, CharSequence s) {
        field.setValue(s.toString());
    }

    public void bind(ObjectDynamicField objectDynamicField) {
        // The field is cleared first so setting the old value does not write back into it.
        field = null;
        icon.setImageResource(objectDynamicField.getIconRes());
        label.setText(objectDynamicField.getName());
        edit.setText(objectDynamicField.getValue());
        field = objectDynamicField;
    }
}
