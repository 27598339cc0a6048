/*
 * Holds one dynamic form field: an id, a name, a type string checked against eight known kinds,
 * and its values in two parallel forms, plain strings and DynamicFieldValue objects. The setters
 * do not keep the two lists in step. After one list is edited, processValues (strings to objects)
 * or copyValuesToArray (objects to strings) must run before the other list is read. copy makes an
 * independent field, and the class is passed between Android components as a Parcelable.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DynamicField implements Parcelable {

    /**
     * Allowed values of type; isTypeValid accepts exactly these eight strings, compared
     * case-sensitively.
     */
    public static final String TYPE_TEXT = "TEXT";
    public static final String TYPE_DATE = "DATE";
    public static final String TYPE_TIME = "TIME";
    public static final String TYPE_DATETIME = "DATETIME";
    public static final String TYPE_SELECT_LIST = "SELECT_LIST";
    public static final String TYPE_NUMBER = "NUMBER";
    public static final String TYPE_CHECKBOX = "CHECKBOX";
    public static final String TYPE_FILE = "FILE";

    private Long id;
    private String name;
    private ArrayList<String> values;
    private String type;
    /**
     * Object form of the same values; processValues replaces it wholesale, and the Parcel
     * constructor always leaves it non-null.
     */
    private ArrayList<DynamicFieldValue> objectValues;

    public DynamicField() {
    }

    /**
     * Value strings are shared, but each DynamicFieldValue is duplicated through its own copy, so
     * editing the copy's objects leaves this field untouched. Null lists here become empty lists
     * in the copy, and null entries in objectValues stay null.
     */
    public DynamicField copy() {
        DynamicField dynamicField = new DynamicField();
        dynamicField.setId(getId());
        dynamicField.setName(getName());
        dynamicField.setType(getType());
        ArrayList<String> values = new ArrayList<>();
        if (getValues() != null) {
            for (int i = 0; i < getValues().size(); i++) {
                values.add(getValues().get(i));
            }
        }
        dynamicField.setValues(values);
        ArrayList<DynamicFieldValue> objectValues = new ArrayList<>();
        if (getObjectValues() != null) {
            for (int i = 0; i < getObjectValues().size(); i++) {
                DynamicFieldValue objectValue = getObjectValues().get(i);
                objectValues.add(objectValue == null ? null : objectValue.copy());
            }
        }
        dynamicField.setObjectValues(objectValues);
        return dynamicField;
    }

    /**
     * Carries only the id; name, type and both value lists stay null in the result.
     */
    public DynamicField copyForCreation() {
        DynamicField dynamicField = new DynamicField();
        dynamicField.setId(getId());
        return dynamicField;
    }

    /**
     * Null, or any string outside the eight constants, gives false; this includes a different case
     * such as text in lower case.
     */
    public boolean isTypeValid() {
        return type != null && (type.equals(TYPE_TEXT) || type.equals(TYPE_DATE)
                || type.equals(TYPE_TIME) || type.equals(TYPE_SELECT_LIST)
                || type.equals(TYPE_NUMBER) || type.equals(TYPE_CHECKBOX)
                || type.equals(TYPE_FILE) || type.equals(TYPE_DATETIME));
    }

    /**
     * Wraps each string of values, in order, in a new DynamicFieldValue. A null values list yields
     * an empty objectValues rather than null, and earlier objects are dropped rather than updated.
     */
    public void processValues() {
        ArrayList<DynamicFieldValue> objectValues = new ArrayList<>();
        if (this.values != null) {
            for (int i = 0; i < this.values.size(); i++) {
                objectValues.add(new DynamicFieldValue(this.values.get(i)));
            }
        }
        this.objectValues = objectValues;
    }

    /**
     * When objectValues is null, values keeps what it held, unlike processValues, which always
     * assigns.
     */
    public void copyValuesToArray() {
        if (this.objectValues != null) {
            ArrayList<String> values = new ArrayList<>();
            for (int i = 0; i < this.objectValues.size(); i++) {
                values.add(this.objectValues.get(i).getValue());
            }
            this.values = values;
        }
    }

    public ArrayList<DynamicFieldValue> getObjectValues() {
        return objectValues;
    }

    public void setObjectValues(ArrayList<DynamicFieldValue> objectValues) {
        this.objectValues = objectValues;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads from objectValues, not values, so strings set through setValues appear here only after
     * processValues.
     */
    public ArrayList<CharSequence> getValuesForSelect() {
        ArrayList<CharSequence> charSequences = new ArrayList<>();
        if (objectValues != null) {
            for (int i = 0; i < objectValues.size(); i++) {
                charSequences.add(objectValues.get(i).getValue());
            }
        }
        return charSequences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; writeValue lets a null id survive the
        // round trip.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeStringList(this.values);
        dest.writeString(this.type);
        dest.writeTypedList(this.objectValues);
    }

    protected DynamicField(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.values = in.createStringArrayList();
        this.type = in.readString();
        // A null objectValues written out comes back as an empty list, while values can still come
        // back null.
        this.objectValues = new ArrayList<>();
        ArrayList<DynamicFieldValue> objectValues = in.createTypedArrayList(DynamicFieldValue.CREATOR);
        if (objectValues != null) {
            this.objectValues.addAll(objectValues);
        }
    }

    public static final Parcelable.Creator<DynamicField> CREATOR = new Creator<DynamicField>() {
        @Override
        public DynamicField createFromParcel(Parcel source) {
            return new DynamicField(source);
        }

        @Override
        public DynamicField[] newArray(int size) {
            return new DynamicField[size];
        }
    };
}
