/*
 * Holds the label text for an add-visitor button, fixed at construction.
 */
package ru.velrefen.domain.models;

public class AddVisitorButton {

    private String buttonLabel;

    public AddVisitorButton(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }
}
