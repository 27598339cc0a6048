/*
 * Declares the hook through which the dependency graph injects a QrRegistrationActivity.
 */
package ru.velrefen.app.screens.autoverification.qr;

public interface QrRegistrationActivity_GeneratedInjector {
  void injectQrRegistrationActivity(QrRegistrationActivity qrRegistrationActivity);
}
