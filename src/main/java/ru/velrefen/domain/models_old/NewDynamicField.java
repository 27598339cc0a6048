/*
 * Flattens an ObjectDynamicField into a compact parcelable record holding the definition id, the
 * entered value, the required flag and the display order. The record moves between Android
 * components through Parcel, so the Parcel constructor and writeToParcel must read and write the
 * same fields in the same order.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class NewDynamicField implements Parcelable {

    /**
     * Null when the record was built from a null source, or when the parcel's marker byte is 0.
     */
    private Long fieldId;
    private String value;
    private boolean required;
    private int fieldOrder;

    /**
     * A null source leaves every default in place: null id and value, false and order 0. A
     * non-null source must have a non-null definition, because its id is read directly. The value
     * is read through getValue, so a checkbox with no value stores "false" and a FILE field takes
     * the attachment's file name.
     */
    public NewDynamicField(ObjectDynamicField objectDynamicField) {
        if (objectDynamicField != null) {
            this.fieldId = objectDynamicField.getDynamicField().getId();
            this.value = objectDynamicField.getValue();
            this.required = objectDynamicField.isRequired();
            Integer order = objectDynamicField.getFieldOrder();
            // A missing order becomes 0, so such a field sorts together with fields whose order is
            // explicitly 0.
            this.fieldOrder = order != null ? order : 0;
        }
    }

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getFieldOrder() {
        return fieldOrder;
    }

    public void setFieldOrder(int fieldOrder) {
        this.fieldOrder = fieldOrder;
    }

    protected NewDynamicField(Parcel in) {
        // A marker byte comes before the id: 0 means null and 1 means a long follows, matching
        // writeToParcel.
        if (in.readByte() == 0) {
            fieldId = null;
        } else {
            fieldId = in.readLong();
        }
        value = in.readString();
        required = in.readByte() != 0;
        fieldOrder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (fieldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(fieldId);
        }
        dest.writeString(value);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeInt(fieldOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewDynamicField> CREATOR = new Creator<NewDynamicField>() {
        @Override
        public NewDynamicField createFromParcel(Parcel in) {
            return new NewDynamicField(in);
        }

        @Override
        public NewDynamicField[] newArray(int size) {
            return new NewDynamicField[size];
        }
    };
    
}
