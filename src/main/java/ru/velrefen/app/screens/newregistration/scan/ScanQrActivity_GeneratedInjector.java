/*
 * Declares the method that injects dependencies into a ScanQrActivity.
 */
package ru.velrefen.app.screens.newregistration.scan;

public interface ScanQrActivity_GeneratedInjector {
  void injectScanQrActivity(ScanQrActivity scanQrActivity);
}
