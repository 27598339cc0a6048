/*
 * Holds one dynamic form field of an object: a DynamicField definition that supplies the name,
 * type and select options, plus the entered value, the required flag, the order and any
 * attachments. The value is a server-format string whose meaning follows the definition type.
 * DATE, DATETIME and TIME hold formatted timestamps, CHECKBOX holds "true" or "false", and FILE
 * holds a file name taken from the attached photo or other file, unless a HashAttachment is
 * present. Typed setters write that string, and getFormattedValue and getBooleanValue read it back
 * for display. validate caches a validity flag, which isFieldValid then returns.
 */
package ru.velrefen.domain.models_old;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.helpers.DatesHelper;

public class ObjectDynamicField implements Parcelable {

    /**
     * Server id; neither copy nor copyForCreation carries it over.
     */
    private Long id;
    private Integer fieldOrder;
    private boolean required;
    private DynamicField dynamicField;
    private String value;
    /**
     * Result of the last validate call. It is false until validate runs and is not recomputed when
     * the value changes.
     */
    private boolean valid;
    private AttachedFile attachedPhotoFile;
    private AttachedFile attachedOtherFile;
    /**
     * Server-side attachment. While it is set, updatePhotoValue and updateFileValue leave the
     * value untouched.
     */
    private HashAttachment file;

    public ObjectDynamicField() {
    }

    /**
     * Copies the order, the required flag, the value, the photo attachment reference and a copy of
     * the definition. The photo is set before the definition, so hasType("FILE") is still false in
     * the new object and updatePhotoValue cannot overwrite the copied value. The id, the other
     * file and the hash attachment stay null. The value is read through getValue, so a null
     * checkbox value also becomes "false" in this object.
     */
    public ObjectDynamicField copy() {
        ObjectDynamicField copy = new ObjectDynamicField();
        copy.setFieldOrder(getFieldOrder());
        copy.setRequired(isRequired());
        copy.setValue(getValue());
        // This is the same AttachedFile instance as the source's, and setAttachedPhotoFile marks
        // it as a dynamic image again.
        copy.setAttachedPhotoFile(getAttachedPhotoFile());

        DynamicField dynamicField = getDynamicField();
        if (dynamicField == null) {
            copy.setDynamicField(null);
        } else {
            copy.setDynamicField(dynamicField.copy());
        }

        return copy;
    }

    /**
     * Works like copy but reads the raw value field, so getValue's side effects do not occur. It
     * skips attachments entirely and copies the definition through the definition's own
     * copyForCreation.
     */
    public ObjectDynamicField copyForCreation() {
        ObjectDynamicField copy = new ObjectDynamicField();
        copy.setFieldOrder(fieldOrder);
        copy.setRequired(required);
        copy.setValue(value);

        DynamicField dynamicField = getDynamicField();
        if (dynamicField == null) {
            copy.setDynamicField(null);
        } else {
            copy.setDynamicField(dynamicField.copyForCreation());
        }

        return copy;
    }

    /**
     * Turns the stored value into display text according to the definition type. With no
     * definition or no type, or for any unlisted type, the value itself is shown. A null result
     * becomes "", so callers never receive null.
     */
    public String getFormattedValue() {
        DynamicField dynamicField = getDynamicField();
        String fieldValue;
        if (dynamicField == null) {
            fieldValue = getValue();
        } else {
            String type = dynamicField.getType();
            if (type == null) {
                fieldValue = getValue();
            } else {
                switch (type) {
                    case "DATETIME":
                        if (getValue() == null) {
                            fieldValue = "";
                        } else {
                            fieldValue = DatesHelper.getClientDateTime(getValue());
                        }
                        break;
                    case "DATE":
                        // The value is parsed before the null check; parseDate returns null for a
                        // null value, so nothing fails at this step.
                        Date date = parseDate(getValue());
                        if (getValue() == null) {
                            fieldValue = "";
                        } else {
                            fieldValue = DatesHelper.getClientDate(date);
                        }
                        break;
                    case "TIME":
                        if (getValue() == null) {
                            fieldValue = "";
                        } else {
                            fieldValue = DatesHelper.getClientTimeWithMinutes(getValue());
                        }
                        break;
                    case "CHECKBOX":
                        Context context = App.Companion.getContext();
                        // The "yes" string is shown only when getBooleanValue finds the exact
                        // string "true"; anything else shows the "no" string.
                        fieldValue = context.getString(getBooleanValue() ? R.string.yes_small : R.string.no_small);
                        break;
                    default:
                        fieldValue = getValue();
                        break;
                }
            }
        }

        return fieldValue != null ? fieldValue : "";
    }

    /**
     * A missing definition, or one that fails isTypeValid, gets the text icon. So does any type
     * not listed below, such as CHECKBOX.
     */
    public int getIconRes() {
        if (dynamicField == null || !dynamicField.isTypeValid()) {
            return R.drawable.ic_dynamic_text;
        }

        switch (dynamicField.getType()) {
            case "DATETIME":
            case "DATE":
                return R.drawable.ic_calendar;
            case "TIME":
                return R.drawable.ic_time;
            case "FILE":
                return R.drawable.ic_photo;
        }

        return R.drawable.ic_dynamic_text;
    }

    /**
     * Parses with the server format. A malformed string is logged and yields null instead of
     * throwing.
     */
    private Date parseDate(String dateStr) {
        Date date = null;
        if (dateStr != null) {
            try {
                date = DatesHelper.serverTimeFormat.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Only a CHECKBOX whose value is exactly "true" counts as checked; "TRUE", null or any other
     * type gives false. For an unset checkbox, getValue may store "false" first.
     */
    public boolean getBooleanValue() {
        DynamicField dynamicField = getDynamicField();
        if (dynamicField == null) {
            return false;
        }

        String type = dynamicField.getType();
        if (type == null) {
            return false;
        }
        boolean checked = false;
        if (type.equals("CHECKBOX")) {
            String value = getValue();
            checked = value != null && value.equals("true");
        }
        return checked;
    }

    public AttachedFile getAttachedPhotoFile() {
        return attachedPhotoFile;
    }

    public AttachedFile getAttachedOtherFile() {
        return attachedOtherFile;
    }

    /**
     * Marks the attachment as a dynamic image. For a FILE field without a hash attachment, it then
     * replaces the value with the attachment's file name, or with null when the attachment is not
     * an image or is null.
     */
    public void setAttachedPhotoFile(AttachedFile attachedPhotoFile) {
        this.attachedPhotoFile = attachedPhotoFile;
        if (this.attachedPhotoFile != null) {
            this.attachedPhotoFile.setDynamicImage(true);
        }
        updatePhotoValue();
    }

    /**
     * For a FILE field without a hash attachment, the value becomes this file's name, or null when
     * the file is cleared.
     */
    public void setAttachedOtherFile(AttachedFile attachedOtherFile) {
        this.attachedOtherFile = attachedOtherFile;
        updateFileValue();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A marker byte before id and
     * before fieldOrder tells null from present. attachedOtherFile is not part of the parcel and
     * comes back null.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (fieldOrder == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fieldOrder);
        }
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeParcelable(dynamicField, flags);
        dest.writeString(value);
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeParcelable(attachedPhotoFile, flags);
        dest.writeParcelable(file, flags);
    }

    @Override
    public int describeContents() {
        return 0;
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

    /**
     * Stores the lowercase strings that getBooleanValue and validate compare against.
     */
    public void setBooleanValue(boolean value) {
        setValue(value ? "true" : "false");
    }

    /**
     * A required field is invalid when its value is "false" in any letter case, so an unchecked
     * required checkbox fails. It is also invalid when the value is null or empty. Optional fields
     * are always valid. For example, a required field with "" gives false, while an optional field
     * with null gives true.
     */
    public void validate() {
        if (required && "false".equalsIgnoreCase(value)) {
            valid = false;
            return;
        }

        if (required) {
            valid = value != null && !value.isEmpty();
        } else {
            valid = true;
        }
    }

    public boolean isFieldValid() {
        return valid;
    }

    /**
     * The field is hidden when it has no definition or when its type is not accepted by
     * isTypeValid.
     */
    public boolean needsShowOnTenantForm() {
        return dynamicField != null && dynamicField.isTypeValid();
    }

    /**
     * Reads through getValue, so an unset checkbox becomes "false" and then counts as not empty.
     */
    public boolean isEmpty() {
        String value = getValue();
        return value == null || value.isEmpty();
    }

    public void setTimeValue(int hourOfDay, int minute) {
        // The date part is fixed at 2000-01-01, so only the hour and minute carry meaning; TIME
        // display reads just the time back.
        Date date = DatesHelper.getDateTime(2000, 1, 1, hourOfDay, minute);
        String formattedServerDate = DatesHelper.getFormattedServerDateTime(date);
        setValue(formattedServerDate);
    }

    /**
     * Produces a full server date-time string, which getFormattedValue parses back with the server
     * format for DATE fields.
     */
    public void setDateValue(int year, int month, int dayOfMonth) {
        Date date = DatesHelper.getDay(year, month, dayOfMonth);
        String formattedServerDate = DatesHelper.getFormattedServerDateTime(date);
        setValue(formattedServerDate);
    }

    public void setDateTimeValue(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        Date date = DatesHelper.getDateTime(year, month, dayOfMonth, hourOfDay, minute);
        String formattedServerDate = DatesHelper.getFormattedServerDateTime(date);
        setValue(formattedServerDate);
    }

    /**
     * Turns a decimal comma into a point, so "12,5" is stored as "12.5". A null argument throws.
     */
    public void setNumberValue(CharSequence value) {
        setValue(value.toString()
                .replace(",", "."));
    }

    /**
     * Never returns null: with no definition the result is an empty list.
     */
    public ArrayList<CharSequence> getValuesForSelect() {
        if (dynamicField == null) {
            return new ArrayList<>();
        } else {
            return dynamicField.getValuesForSelect();
        }
    }

    /**
     * Prepares the definition's values first. Then, for a FILE field with a hash attachment, it
     * sets the attachment's origin URL. An image is wrapped as the photo attachment, and any other
     * file is initialised with the field name. Because file is set, setAttachedPhotoFile leaves
     * the value unchanged.
     */
    public void processDynamicField() {
        if (dynamicField != null) {
            dynamicField.processValues();
        }
        if (hasType("FILE") && file != null) {
            file.initDynamicFieldOriginUrl();
            if (file.isImage()) {
                AttachedFile attachedFile = new AttachedFile(file);
                setAttachedPhotoFile(attachedFile);
            } else {
                file.initAttachment(dynamicField == null ? null : dynamicField.getName());
            }
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Without a definition the stored value is returned as is. A null
     * checkbox value is set to "false" here as a side effect. For FILE fields the value is rebuilt
     * from the attachments, and the other file wins when both are set.
     */
    public String getValue() {
        String result = value;
        DynamicField dynamicField = getDynamicField();
        String type = dynamicField == null ? null : dynamicField.getType();
        if (type != null && type.equals("CHECKBOX")) {
            if (result == null) {
                setBooleanValue(false);
                result = this.value;
            }
        } else if (type != null && type.equals("FILE")) {
            if (attachedPhotoFile != null) {
                result = updatePhotoValue();
            }
            if (attachedOtherFile != null) {
                result = updateFileValue();
            }
        }
        return result;
    }

    /**
     * Called by the setter and by getValue. It returns the current value, which it updates only
     * for FILE fields without a hash attachment.
     */
    private String updatePhotoValue() {
        if (hasType("FILE") && file == null) {
            AttachedFile attachedFile = getAttachedPhotoFile();
            setValue(attachedFile != null && attachedFile.isImage() ? attachedFile.getFileName() : null);
        }
        return value;
    }

    private String updateFileValue() {
        if (hasType("FILE") && file == null) {
            AttachedFile attachedFile = getAttachedOtherFile();
            setValue(attachedFile != null ? attachedFile.getFileName() : null);
        }
        return value;
    }

    /**
     * Appends " *" to the non-empty name of a required field, so "Phone" becomes "Phone *".
     * Returns "" when there is no definition, and null when the definition's name is null.
     */
    public String getLabel() {
        DynamicField dynamicField = getDynamicField();

        String name = "";
        if (dynamicField != null) {
            name = dynamicField.getName();
            if (name != null && !name.isEmpty()) {
                if (isRequired()) {
                    name += " *";
                }
            }
        }
        return name;
    }

    /**
     * Unlike getLabel, adds no required marker.
     */
    public String getName() {
        DynamicField dynamicField = getDynamicField();
        return dynamicField != null ? dynamicField.getName() : "";
    }

    /**
     * Uses an exact, case-sensitive match. Returns false when the definition, its type or the
     * argument is null.
     */
    public boolean hasType(String type) {
        if (dynamicField == null || type == null) {
            return false;
        }
        String dynamicFieldType = dynamicField.getType();
        if (dynamicFieldType == null) {
            return false;
        } else {
            return dynamicFieldType.equals(type);
        }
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
}
