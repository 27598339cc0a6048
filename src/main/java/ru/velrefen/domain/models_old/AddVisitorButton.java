/*
 * Holds the label text of an add-visitor button, set once at construction.
 */
package ru.velrefen.domain.models_old;

public class AddVisitorButton {

    private String buttonLabel;

    public AddVisitorButton(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }
}
