package ru.velrefen.app.screens.qr.scanner;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * Takes the scanned text, or null when the scan is given up.
 */
interface QrScannerControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    /**
     * A null result means the scan was given up, not that it returned empty text.
     */
    void setQrResult(String result);
}
