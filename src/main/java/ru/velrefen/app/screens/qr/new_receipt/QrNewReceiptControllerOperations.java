/*
 * Controller contract for the QR receipt screen: it exposes the receipt data and recognition flag,
 * and starts payment.
 */
package ru.velrefen.app.screens.qr.new_receipt;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models_old.QrData;

interface QrNewReceiptControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    QrData getQrData();
    boolean showRecognitionStatus();
    void loadPaymoKey(QrData qrData);
}
