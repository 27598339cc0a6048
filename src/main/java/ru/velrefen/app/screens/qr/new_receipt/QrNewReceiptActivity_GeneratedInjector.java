/*
 * Exposes one method that performs member injection into a QrNewReceiptActivity.
 */
package ru.velrefen.app.screens.qr.new_receipt;

public interface QrNewReceiptActivity_GeneratedInjector {
  void injectQrNewReceiptActivity(QrNewReceiptActivity qrNewReceiptActivity);
}
