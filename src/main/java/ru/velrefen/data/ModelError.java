/*
 * Carries an error from a failed operation: a plain message, a numeric code and optional
 * structured details from either registration or business responses. getErrorMessage chooses which
 * text to show.
 */
package ru.velrefen.data;

import java.util.ArrayList;
import java.util.List;

public class ModelError {

    private String message;
    private int code;
    private List<BusinessError> errors;
    private RegistrationError error;
    private ErrorData data;

    /**
     * Leaves code at 0 and all detail fields null, so getErrorMessage returns this message
     * unchanged.
     */
    public ModelError(String message) {
        this.message = message;
    }

    public ModelError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ModelError(String message, int code, RegistrationError error) {
        this.code = code;
        this.error = error;
        this.message = message;
    }

    public ModelError(int code, List<BusinessError> errors) {
        this.code = code;
        this.errors = errors;
    }

    /**
     * Later checks override earlier ones: the plain message, then the first registration error's
     * message, then the first business error's message. For example, with message "Failed" and one
     * business error "Limit", the result is "Limit" even when a registration error is also
     * present. Null or empty lists are skipped.
     */
    public String getErrorMessage() {
        String errorMessage = message;
        if (error != null && error.getErrors() != null && !error.getErrors().isEmpty()) {
            errorMessage = error.getErrors().get(0).getMessage();
        }
        if (errors != null && !errors.isEmpty()) {
            errorMessage = errors.get(0).getMessage();
        }
        return errorMessage;
    }

    public RegistrationError getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrors(ArrayList<BusinessError> error) {
        this.errors = error;
    }

    public List<BusinessError> getErrors() {
        return errors;
    }

    public ErrorData getData() {
        return data;
    }

    public void setData(ErrorData data) {
        this.data = data;
    }

    public void setError(RegistrationError error) {
        this.error = error;
    }
}
