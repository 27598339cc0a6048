/*
 * Holds the label text for an add-transport button, fixed at construction.
 */
package ru.velrefen.domain.models;

public class AddTransportButton {

    private String buttonLabel;

    public AddTransportButton(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

}
