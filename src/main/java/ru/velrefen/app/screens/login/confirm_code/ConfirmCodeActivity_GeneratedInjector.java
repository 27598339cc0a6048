/*
 * Declares the single entry point that injects the fields of a ConfirmCodeActivity instance.
 */
package ru.velrefen.app.screens.login.confirm_code;

public interface ConfirmCodeActivity_GeneratedInjector {
  void injectConfirmCodeActivity(ConfirmCodeActivity confirmCodeActivity);
}
