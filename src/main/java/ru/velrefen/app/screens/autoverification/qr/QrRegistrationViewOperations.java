package ru.velrefen.app.screens.autoverification.qr;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * The QR registration start screen shows only the common messages and dialogs.
 */
public interface QrRegistrationViewOperations extends MVC.ViewOperations {
}
