package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.domain.models.ObjectDynamicField;

/**
 * Number row of a dynamic field; the value is stored with a dot as decimal separator.
 */
public class ObjectDynamicNumberFieldViewHolder extends ObjectDynamicTextFieldViewHolder {

    public ObjectDynamicNumberFieldViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_dynamic_number_field, inflater, parent);
    }

    @Override
    protected void onValueChanged(ObjectDynamicField field, CharSequence s) {
        // The raw text goes through setNumberValue instead of the base class's setValue.
        field.setNumberValue(s);
    }
}
