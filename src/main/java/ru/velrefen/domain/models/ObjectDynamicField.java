/*
 * Represents one dynamic form field on an object: a DynamicField definition paired with the
 * entered value, display order, required and validity flags, and an optional photo or hashed file.
 * Most behavior depends on the definition's type string, and CHECKBOX, DATE, DATETIME, TIME and
 * FILE each get special handling. The setters turn picker input into server-format strings, and
 * the getters turn those back into display text, icons and booleans. processDynamicField prepares
 * values and attachments after loading, and isFieldValid only means something after validate has
 * run.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.helpers.DatesHelper;

public class ObjectDynamicField implements Parcelable {

    private Long id;
    private DynamicField dynamicField;
    private Integer fieldOrder;
    private String value;
    private boolean required;
    /**
     * Apart from the Parcel constructor, only validate changes this, so a new instance reports
     * invalid until validate runs.
     */
    private boolean valid;
    private AttachedFile attachedPhotoFile;
    private HashAttachment file;

    public ObjectDynamicField() {
    }

    /**
     * Read order: id and order, each behind a presence byte, then required, definition, value,
     * valid, photo and file. writeToParcel must write the same sequence.
     */
    protected ObjectDynamicField(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            fieldOrder = null;
        } else {
            fieldOrder = in.readInt();
        }
        required = in.readByte() != 0;
        dynamicField = in.readParcelable(DynamicField.class.getClassLoader());
        value = in.readString();
        valid = in.readByte() != 0;
        attachedPhotoFile = in.readParcelable(AttachedFile.class.getClassLoader());
        file = in.readParcelable(HashAttachment.class.getClassLoader());
    }

    public static final Creator<ObjectDynamicField> CREATOR = new Creator<ObjectDynamicField>() {
        @Override
        public ObjectDynamicField createFromParcel(Parcel in) {
            return new ObjectDynamicField(in);
        }

        @Override
        public ObjectDynamicField[] newArray(int size) {
            return new ObjectDynamicField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        if (fieldOrder == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(fieldOrder);
        }
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeParcelable(dynamicField, flags);
        dest.writeString(value);
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeParcelable(attachedPhotoFile, flags);
        dest.writeParcelable(file, flags);
    }

    /**
     * The id, file and validity are not copied, and the copy shares the same photo object. The
     * photo is set before the definition, so the setter's updatePhotoValue finds no FILE type yet
     * and leaves the copied value alone.
     */
    public ObjectDynamicField copy() {
        ObjectDynamicField copy = new ObjectDynamicField();
        copy.setFieldOrder(getFieldOrder());
        copy.setRequired(isRequired());
        // getValue may first store "false" on this instance for a CHECKBOX, or refresh a FILE
        // value, before the value is copied.
        copy.setValue(getValue());
        copy.setAttachedPhotoFile(getAttachedPhotoFile());
        DynamicField dynamicField = getDynamicField();
        if (dynamicField == null) copy.setDynamicField(null);
        else copy.setDynamicField(dynamicField.copy());
        return copy;
    }

    /**
     * Unlike copy, this reads the raw value, so getValue has no side effects here. It also drops
     * the photo, so the new field keeps only the order, required flag, value and a creation copy
     * of the definition.
     */
    public ObjectDynamicField copyForCreation() {
        ObjectDynamicField objectDynamicField = new ObjectDynamicField();
        objectDynamicField.setFieldOrder(fieldOrder);
        objectDynamicField.setRequired(required);
        objectDynamicField.setValue(value);
        DynamicField dynamicField = getDynamicField();
        if (dynamicField == null) objectDynamicField.setDynamicField(null);
        else objectDynamicField.setDynamicField(dynamicField.copyForCreation());
        return objectDynamicField;
    }

    /**
     * With no definition or no type, the plain value is returned. A CHECKBOX becomes a localized
     * yes or no. Date types are parsed from server format and formatted again. A null result
     * becomes an empty string.
     */
    public String getFormattedValue() {
        DynamicField dynamicField = getDynamicField();
        String result = "";
        if (dynamicField == null) result = getValue();
        else {
            String type = dynamicField.getType();
            if (type == null) result = getValue();
            else
                switch (type) {
                    case "CHECKBOX":
                        result = App.Companion.getContext().getString(getBooleanValue() ? R.string.yes_small : R.string.no_small);
                        break;
                    case "DATE":
                        Date date = parseDate(getValue());
                        // A missing or unparseable date shows as empty text rather than the raw
                        // string.
                        if (date == null) result = "";
                        else result = DatesHelper.getFormattedDate(date);
                        break;
                    case "DATETIME":
                        date = parseDate(getValue());
                        if (date == null) result = "";
                        else result = DatesHelper.getFormattedDateTime(date);
                        break;
                    case "TIME":
                        date = parseDate(getValue());
                        if (date == null) result = "";
                        else result = DatesHelper.getFormattedTime(date);
                        break;
                    default:
                        result = getValue();
                }
        }
        return (result == null) ? "" : result;
    }

    public int getIconRes() {
        // Uses the text icon when there is no definition or its type is not valid. DATE and
        // DATETIME share the calendar icon.
        if (dynamicField == null || !dynamicField.isTypeValid())
            return R.drawable.ic_dynamic_text;
        String type = dynamicField.getType();
        switch (type) {
            case "TIME":
                return R.drawable.ic_time;
            case "DATE":
            case "DATETIME":
                return R.drawable.ic_calendar;
            case "FILE":
                return R.drawable.ic_photo;
            default:
                return R.drawable.ic_dynamic_text;
        }
    }

    private Date parseDate(String value) {
        // Returns null for a null or unparseable value. The ParseException is printed and not
        // rethrown.
        if (value != null) {
            try {
                return DatesHelper.serverTimeFormat.parse(value);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * True only for a CHECKBOX whose value is exactly "true". The check is case-sensitive, so
     * "TRUE" gives false. Calling getValue here stores "false" when the checkbox value was null.
     */
    public boolean getBooleanValue() {
        DynamicField dynamicField = getDynamicField();
        boolean result = false;
        if (dynamicField == null) return false;
        else {
            String type = dynamicField.getType();
            if (type == null) return false;
            else if (type.equals("CHECKBOX")) {
                String value = getValue();
                result = value != null && value.equals("true");
            }
        }
        return result;
    }

    public AttachedFile getAttachedPhotoFile() {
        return attachedPhotoFile;
    }

    public void setAttachedPhotoFile(AttachedFile attachedPhotoFile) {
        // Marks the photo as a dynamic image. For a FILE field with no hashed file, the value then
        // becomes the photo's file name, or null when there is no photo or it is not an image.
        this.attachedPhotoFile = attachedPhotoFile;
        if (attachedPhotoFile != null)
            attachedPhotoFile.setDynamicImage(true);
        updatePhotoValue();
    }

    public void setBooleanValue(boolean isStatus) {
        setValue(isStatus ? "true" : "false");
    }

    public void validate() {
        boolean valid;
        // A required field fails when its value is null, empty or "false" in any case, so a
        // required checkbox must be checked. A field that is not required always passes. The raw
        // field is read here, not getValue.
        if (required && "false".equalsIgnoreCase(value)) valid = false;
        else if (required && (value == null || value.isEmpty())) valid = false;
        else valid = true;
        this.valid = valid;
    }

    public boolean isFieldValid() {
        return valid;
    }

    public boolean needsShowOnTenantForm() {
        // The field is hidden when there is no definition or its type is not valid.
        return dynamicField != null && dynamicField.isTypeValid();
    }

    public boolean isEmpty() {
        // Uses getValue, so an unset CHECKBOX becomes "false" and then counts as not empty.
        String value = getValue();
        return value == null || value.isEmpty();
    }

    public void setTimeValue(int hourOfDay, int minute) {
        // The date arguments are fixed at 2000, 1, 1, so stored times differ only in hour and
        // minute.
        setValue(DatesHelper.getFormattedServerDateTime(DatesHelper.getDateTime(2000, 1, 1, hourOfDay, minute)));
    }

    public void setDateValue(int year, int monthOfYear, int dayOfMonth) {
        setValue(DatesHelper.getFormattedServerDateTime(DatesHelper.getDay(year, monthOfYear, dayOfMonth)));
    }

    public void setDateTimeValue(int year, int month, int day, int hour, int minute) {
        setValue(DatesHelper.getFormattedServerDateTime(DatesHelper.getDateTime(year, month, day, hour, minute)));
    }

    public void setNumberValue(CharSequence s) {
        // Every comma becomes a dot, so "3,5" becomes "3.5". No other check is made on the text.
        setValue(s.toString().replace(",", "."));
    }

    public ArrayList<CharSequence> getValuesForSelect() {
        DynamicField dynamicField = this.dynamicField;
        // A missing definition gives a new empty list, not null.
        if (dynamicField == null) return new ArrayList<>();
        return dynamicField.getValuesForSelect();
    }

    /**
     * The definition's values are processed first when a definition exists. For a FILE field with
     * a hashed file, an image is wrapped as the attached photo; any other file is set up with the
     * definition's name, or null if there is no definition. Because the file is set, the value is
     * not overwritten from the photo.
     */
    public void processDynamicField() {
        if (dynamicField != null) dynamicField.processValues();
        if (hasType("FILE") && file != null) {
            file.initDynamicFieldOriginUrl();
            if (file.isImage()) {
                setAttachedPhotoFile(new AttachedFile(file));
            } else {
                file.initAttachment(dynamicField == null ? null : dynamicField.getName());
            }
        }
    }

    //region Getters & Setters

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Has side effects: a null CHECKBOX value is stored as "false", and FILE values are refreshed
     * from the photo. Without a definition the stored value is returned as is.
     */
    public String getValue() {
        String fieldValue = this.value;
        DynamicField dynamicField = getDynamicField();
        String type = dynamicField == null ? null : dynamicField.getType();
        if (type != null && type.equals("CHECKBOX")) {
            if (fieldValue == null) {
                setBooleanValue(false);
                fieldValue = this.value;
            }
        } else if (type != null && type.equals("FILE")) fieldValue = updatePhotoValue();
        return fieldValue;
    }

    private String updatePhotoValue() {
        // This runs only for a FILE field with no hashed file. If a file is present, the value
        // from the server is kept.
        if (hasType("FILE") && file == null) {
            AttachedFile attachedPhotoFile = getAttachedPhotoFile();
            setValue((attachedPhotoFile != null && attachedPhotoFile.isImage()) ? attachedPhotoFile.getFileName() : null);
        }
        return value;
    }

    public String getLabel() {
        DynamicField dynamicField = getDynamicField();
        String fieldName = "";
        if (dynamicField != null) {
            fieldName = dynamicField.getName();
            // A required field gets " *" added, so "Floor" becomes "Floor *". An empty or null
            // name is returned as it is, and no definition gives "".
            if (fieldName != null && !fieldName.isEmpty() && isRequired())
                fieldName += " *";
        }
        return fieldName;
    }

    public String getName() {
        DynamicField dynamicField = getDynamicField();
        return dynamicField != null ? dynamicField.getName() : "";
    }

    public boolean hasType(String type) {
        // A missing definition, a null argument or a null type gives false. Otherwise the match is
        // exact and case-sensitive.
        if (dynamicField == null || type == null) return false;
        String dynamicFieldType = dynamicField.getType();
        if (dynamicFieldType == null) return false;
        return dynamicFieldType.equals(type);
    }

    public HashAttachment getFile() {
        return file;
    }

    public void setFile(HashAttachment file) {
        this.file = file;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getFieldOrder() {
        return fieldOrder;
    }

    public void setFieldOrder(Integer fieldOrder) {
        this.fieldOrder = fieldOrder;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public DynamicField getDynamicField() {
        return dynamicField;
    }

    public void setDynamicField(DynamicField dynamicField) {
        this.dynamicField = dynamicField;
    }

    //endregion
}
