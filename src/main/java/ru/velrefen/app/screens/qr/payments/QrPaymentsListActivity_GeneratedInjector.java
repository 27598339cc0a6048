/*
 * Declares the Hilt injection entry point for QrPaymentsListActivity.
 */
package ru.velrefen.app.screens.qr.payments;

public interface QrPaymentsListActivity_GeneratedInjector {
  void injectQrPaymentsListActivity(QrPaymentsListActivity qrPaymentsListActivity);
}
