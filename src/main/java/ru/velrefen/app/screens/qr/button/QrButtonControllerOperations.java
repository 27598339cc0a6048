package ru.velrefen.app.screens.qr.button;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * Controller contract for the QR payment button block.
 */
interface QrButtonControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    /**
     * Asks the controller to load the button's data again.
     */
    void refreshData();
}
