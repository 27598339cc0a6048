/*
 * Models one dynamic form field: an id, a name, a type code, and its values held twice, as plain
 * strings in values and as DynamicFieldValue objects in objectValues. processValues fills
 * objectValues from values and copyValuesToArray does the reverse, so after changing one view the
 * caller must run the matching method to bring the other in line. copy makes an independent
 * duplicate for editing, copyForCreation keeps only the id, and isTypeValid checks type against
 * the eight TYPE_ constants. Both value lists go through the parcel.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DynamicField implements Parcelable {

    /**
     * Текст
     */
    public static final String TYPE_TEXT = "TEXT";

    /**
     * Дата (год, месяц, число)
     */
    public static final String TYPE_DATE = "DATE";

    /**
     * Время (часы : минуты)
     */
    public static final String TYPE_TIME = "TIME";

    /**
     * Дата + время
     */
    public static final String TYPE_DATETIME = "DATETIME";

    /**
     * Список вариантов
     */
    public static final String TYPE_SELECT_LIST = "SELECT_LIST";

    /**
     * Отметка о сдаче счетчика
     */
    public static final String TYPE_CHECKBOX = "CHECKBOX";

    /**
     * Числовое значение
     */
    public static final String TYPE_NUMBER = "NUMBER";

    /**
     * Прикрепленный файл
     */
    public static final String TYPE_FILE = "FILE";

    /**
     * Boxed so a field without an id can stay null. writeValue and readValue carry that null
     * through the parcel.
     */
    private Long id;

    private String name;

    private ArrayList<String> values;

    private ArrayList<DynamicFieldValue> objectValues;

    private String type;


    /**
     * Builds a duplicate whose lists are new ArrayLists, so adding or removing values on the copy
     * leaves this field untouched. The strings themselves are shared, each DynamicFieldValue is
     * copied, and null entries stay null. A null source list becomes an empty list in the copy,
     * not null.
     */
    public DynamicField copy() {
        DynamicField copy = new DynamicField();
        copy.setId(this.getId());
        copy.setName(this.getName());
        copy.setType(this.getType());

        ArrayList<String> valuesCopy = new ArrayList<>();
        ArrayList<String> valuesToCopyFrom = this.getValues();
        if (valuesToCopyFrom != null) {
            for (int i = 0; i < valuesToCopyFrom.size(); i++) {
                valuesCopy.add(valuesToCopyFrom.get(i));
            }
        }

        copy.setValues(valuesCopy);

        ArrayList<DynamicFieldValue> objectValuesCopy = new ArrayList<>();
        ArrayList<DynamicFieldValue> objectValuesToCopyFrom = this.getObjectValues();
        if (objectValuesToCopyFrom != null) {
            for (int i = 0; i < objectValuesToCopyFrom.size(); i++) {
                DynamicFieldValue value = objectValuesToCopyFrom.get(i);
                objectValuesCopy.add(value == null ? null : value.copy());
            }
        }

        copy.setObjectValues(objectValuesCopy);

        return copy;
    }

    /**
     * Returns a field that carries only the id. Name, type and both value lists stay null.
     */
    public DynamicField copyForCreation() {
        DynamicField copyForCreation = new DynamicField();
        copyForCreation.setId(this.id);
        return copyForCreation;
    }

    /**
     * True only when type is non-null and equals one of the eight TYPE_ constants exactly. The
     * match is case-sensitive, so "text" fails.
     */
    public boolean isTypeValid() {
        return this.type != null && (type.equals(TYPE_TEXT) || type.equals(TYPE_DATE) || type.equals(TYPE_TIME)
                || type.equals(TYPE_SELECT_LIST) || type.equals(TYPE_NUMBER)
                || type.equals(TYPE_CHECKBOX) || type.equals(TYPE_FILE) || type.equals(TYPE_DATETIME));
    }

    /**
     * Replaces objectValues with one DynamicFieldValue per string in values, in the same order.
     * For example, values ["a", "b"] give two objects holding "a" and "b". When values is null the
     * result is an empty list, and whatever objectValues held before is dropped.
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
     * Rebuilds values from objectValues in order. When objectValues is null, values keeps its
     * current content and is not cleared.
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

    public DynamicField() {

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
     * Returns the strings in objectValues as CharSequences for a selection list. The result is
     * always a new list, empty when objectValues is null, and the plain values list is not read.
     */
    public ArrayList<CharSequence> getValuesForSelect() {
        ArrayList<CharSequence> charSequences = new ArrayList<>();
        if (this.objectValues != null) {
            for (int i = 0; i < this.objectValues.size(); i++) {
                charSequences.add(this.objectValues.get(i).getValue());
            }
        }

        return charSequences;
    }

    /**
     * Reads in the order writeToParcel writes: id, name, values, type, then objectValues.
     */
    protected DynamicField(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        values = in.createStringArrayList();
        type = in.readString();
        // objectValues starts as an empty list and takes the parcelled items only when a list was
        // written. So objectValues is never null after unparcelling, while values can be.
        objectValues = new ArrayList<>();
        ArrayList<DynamicFieldValue> inValues = in.createTypedArrayList(DynamicFieldValue.CREATOR);
        if (inValues != null) {
            objectValues.addAll(inValues);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final Creator<DynamicField> CREATOR = new Creator<DynamicField>() {
        @Override
        public DynamicField createFromParcel(Parcel in) {
            return new DynamicField(in);
        }

        @Override
        public DynamicField[] newArray(int size) {
            return new DynamicField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used so that a null id round-trips as null rather than failing to unbox.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeStringList(values);
        dest.writeString(type);
        dest.writeTypedList(objectValues);
    }
}
