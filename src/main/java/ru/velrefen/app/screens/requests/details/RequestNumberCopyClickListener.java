package ru.velrefen.app.screens.requests.details;

/**
 * Told when the request number on the info page is tapped to be copied.
 */
public interface RequestNumberCopyClickListener {
    /**
     * Takes no arguments, so the implementer must already hold the request number.
     */
    void onRequestNumberCopyClicked();
}
