package ru.velrefen.app.screens.autoverification.qr;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * The QR registration start screen has no actions of its own for the controller.
 */
interface QrRegistrationControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
}
