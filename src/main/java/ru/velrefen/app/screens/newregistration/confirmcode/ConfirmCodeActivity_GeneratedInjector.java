/*
 * Declares one method that injects the dependencies of a ConfirmCodeActivity.
 */
package ru.velrefen.app.screens.newregistration.confirmcode;

public interface ConfirmCodeActivity_GeneratedInjector {
  void injectConfirmCodeActivity(ConfirmCodeActivity confirmCodeActivity);
}
