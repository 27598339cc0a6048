/*
 * Declares the method that injects dependencies into an InputPinCodeActivity.
 */
package ru.velrefen.app.screens.newregistration.pincode.inputpincode;

public interface InputPinCodeActivity_GeneratedInjector {
  void injectInputPinCodeActivity(InputPinCodeActivity inputPinCodeActivity);
}
