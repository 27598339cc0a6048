/*
 * Declares the method that injects dependencies into a PinCodeActivity.
 */
package ru.velrefen.app.screens.newregistration.pincode.setpincode;

public interface PinCodeActivity_GeneratedInjector {
  void injectPinCodeActivity(PinCodeActivity pinCodeActivity);
}
