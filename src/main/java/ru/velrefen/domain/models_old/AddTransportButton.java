/*
 * Holds the label text of an add-transport button. The label is set once at construction and has
 * no setter.
 */
package ru.velrefen.domain.models_old;

public class AddTransportButton {
    private String buttonLabel;

    public AddTransportButton(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }
}
