/*
 * A flat copy of a dynamic field's definition id, value, required flag and order. It is built from
 * an ObjectDynamicField and carried as a Parcelable. A presence byte before the nullable id lets
 * the Parcel constructor and writeToParcel restore null, and both handle the four values in the
 * same order.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NewDynamicField implements Parcelable {
    protected NewDynamicField(Parcel in) {
        // A zero byte means the id was written as null, so no long follows it in the Parcel.
        if (in.readByte() == 0) {
            fieldId = null;
        } else {
            fieldId = in.readLong();
        }
        value = in.readString();
        required = in.readByte() != 0;
        fieldOrder = in.readInt();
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

    private Long fieldId;
    private String value;
    private boolean required;
    private int fieldOrder;

    public NewDynamicField(ObjectDynamicField objectDynamicField) {
        // A null source leaves the id and value null, required false and the order 0.
        if (objectDynamicField != null) {
            fieldId = objectDynamicField.getDynamicField().getId();
            // The value comes from ObjectDynamicField.getValue. For a CHECKBOX source with no
            // value this gives "false" and also stores "false" on the source.
            value = objectDynamicField.getValue();
            required = objectDynamicField.isRequired();
            Integer order = objectDynamicField.getFieldOrder();
            // A missing order becomes 0.
            fieldOrder = order != null ? order : 0;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The byte 0 or 1 must come before the long, because the Parcel constructor reads it to
        // decide whether a long follows.
        if (fieldId == null) dest.writeByte((byte) (0));
        else {
            dest.writeByte((byte) (1));
            dest.writeLong(fieldId);
        }
        dest.writeString(value);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeInt(fieldOrder);
    }
}
