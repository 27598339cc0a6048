/*
 * Validates form fields through a fluent chain. field registers a value and makes it the current
 * target, each validate* call adds error strings to that target, and onSuccess and onError store
 * listeners. validate then gathers the fields that have errors and calls exactly one listener.
 * field must come before any validator, because validators read the current object. Errors pile up
 * on each ValidationObject and are never cleared.
 */
package ru.velrefen.helpers;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import lombok.Getter;
import ru.velrefen.utils.R;

public class LegacyValidationHelper {

    /**
     * The check is strict, so a length of 8 fails and a length of 9 passes.
     */
    public static final int MIN_PHONE_LENGTH = 8;
    /**
     * Holds every registered field in call order; passing the same object twice adds it twice.
     */
    private final ArrayList<ValidationObject> objects = new ArrayList<>();
    /**
     * The most recent field passed to field(); every validator acts on this one only.
     */
    private ValidationObject object;
    private ValidationSuccessListener validationSuccessListener;
    private ValidationErrorListener validationErrorListener;

    public static LegacyValidationHelper init() {
        return new LegacyValidationHelper();
    }

    private LegacyValidationHelper() {

    }

    public LegacyValidationHelper field(ValidationObject object) {
        this.object = object;
        objects.add(object);
        return this;
    }

    /**
     * Does not touch the registered fields; it only compares the given length with
     * MIN_PHONE_LENGTH.
     */
    public Boolean validateMinPhoneLength(int phoneNumberLength) {
        if (phoneNumberLength > MIN_PHONE_LENGTH) return true;
        return false;
    }

    /**
     * Checks only String values, and an empty string passes. Only digits, commas and plus signs
     * are allowed, so "+7900" passes and "+7 900" fails on the space.
     */
    public LegacyValidationHelper validateNumbers(String error) {
        Object tempObject = object.getField();
        if (tempObject instanceof String) {
            String temp = ((String) tempObject);
            if (temp.length() > 0 && !temp.matches("[0-9,+]+")) {
                object.addError(error);
            }
        }
        return this;
    }

    /**
     * Null fails, and an empty String fails; any other non-null value passes.
     */
    public LegacyValidationHelper validateNotNull(String error) {
        Object tempObject = object.getField();
        if (tempObject == null)
            object.addError(error);
        else {
            if (tempObject instanceof String) {
                String temp = (String) tempObject;
                if (temp.length() == 0)
                    object.addError(error);
            }
        }
        return this;
    }

    public LegacyValidationHelper validatePhone(Context context) {
        // Format runs before presence: "" gets only the missing-phone error because
        // validateNumbers skips empty text, while "abc" gets only the format error.
        return validateNumbers(context.getResources().getString(R.string.phone_format_error)).validateNotNull(context.getResources().getString(R.string.no_phone_error));
    }

    public LegacyValidationHelper onSuccess(ValidationSuccessListener successCallback) {
        this.validationSuccessListener = successCallback;
        return this;
    }

    public LegacyValidationHelper onError(ValidationErrorListener errorCallback) {
        this.validationErrorListener = errorCallback;
        return this;
    }

    /**
     * If the listener for the outcome is not set, the result is dropped silently.
     */
    public void validate() {
        ValidationErrors errors = getValidationErrors();
        if (errors.hasErrors()) {
            if (validationErrorListener != null)
                validationErrorListener.onError(errors);
        } else {
            if (validationSuccessListener != null)
                validationSuccessListener.onSuccess();
        }
    }

    /**
     * Collects the invalid fields in registration order, sharing the full list with the result.
     */
    private ValidationErrors getValidationErrors() {
        ValidationErrors errors = new ValidationErrors(objects);
        for (ValidationObject object : objects) {
            if (object.hasErrors()) {
                errors.addInvalidObject(object);
            }
        }
        return errors;
    }

    public interface ValidationErrorListener {
        void onError(ValidationErrors errors);
    }

    public interface ValidationSuccessListener {
        void onSuccess();
    }


    /**
     * Result of one validate call: the invalid fields, in the order they were registered.
     */
    public static class ValidationErrors {
        private final ArrayList<ValidationObject> objects;
        @Getter
        private final ArrayList<ValidationObject> invalidObjects = new ArrayList<>();

        public ValidationErrors(ArrayList<ValidationObject> objects) {
            this.objects = objects;
        }

        public void addInvalidObject(ValidationObject object) {
            invalidObjects.add(object);
        }

        public boolean hasErrors() {
            return invalidObjects.size() > 0;
        }

        /**
         * Joins the full error of each invalid field with newlines and adds none at the end;
         * errors [a, b] and [c] give "a\nb\nc". The text is also logged.
         */
        public String getFullError() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < invalidObjects.size(); i++) {
                ValidationObject obj = invalidObjects.get(i);
                builder.append(obj.getFullError());
                if (i < invalidObjects.size() - 1)
                    builder.append("\n");
            }
            Log.d("TAG", "From ValidationHelper" + builder);
            return builder.toString();
        }
    }

    /**
     * Pairs a value, taken once at construction, with a key and a growing list of error messages.
     */
    public static class ValidationObject {
        @Getter
        private final Object field;
        @Getter
        private final String  key;
        @Getter
        private final ArrayList<String> errors;

        public ValidationObject(Object field, String key) {
            this.field = field;
            this.key = key;
            errors = new ArrayList<>();
        }

        // Written out because the build runs no annotation processor (Lombok) on javac.
        public Object getField() {
            return field;
        }

        public void addError(String error) {
            errors.add(error);
        }

        public boolean hasErrors() {
            return errors.size() > 0;
        }

        /**
         * Joins this field's errors with newlines, so [a, b] gives "a\nb" and no errors give "".
         */
        public String getFullError() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < errors.size(); i++) {
                String error = errors.get(i);
                builder.append(error);
                if (i < errors.size() - 1)
                    builder.append("\n");
            }
            return builder.toString();
        }
    }
}
