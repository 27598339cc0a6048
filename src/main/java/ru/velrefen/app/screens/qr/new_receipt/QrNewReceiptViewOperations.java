/*
 * Operations the QR receipt controller calls on its view: show receipt data, list configuration
 * items, and open the pay screen with an optional widget URL.
 */
package ru.velrefen.app.screens.qr.new_receipt;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.model.PaymentInfo;
import ru.velrefen.domain.models_old.ConfigurationItem;
import ru.velrefen.domain.models_old.QrData;

interface QrNewReceiptViewOperations extends MVC.ViewOperations {
    void showQrReceipt(QrData qrData);
    void showConfigurationItem(List<ConfigurationItem> configurationItems);
    void showPayScreen(QrData qrData, String widgetUrl, PaymentInfo paymentInfo);
}
