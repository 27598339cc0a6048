/*
 * Declares one method that takes a ConfirmSecondFactorCodeActivity and injects its dependencies
 * into it.
 */
package ru.velrefen.app.screens.newregistration.login;

public interface ConfirmSecondFactorCodeActivity_GeneratedInjector {
  void injectConfirmSecondFactorCodeActivity(ConfirmSecondFactorCodeActivity confirmSecondFactorCodeActivity);
}
