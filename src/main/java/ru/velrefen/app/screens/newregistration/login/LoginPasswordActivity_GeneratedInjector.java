/*
 * Declares one method that takes a LoginPasswordActivity and injects its dependencies into it.
 */
package ru.velrefen.app.screens.newregistration.login;

public interface LoginPasswordActivity_GeneratedInjector {
  void injectLoginPasswordActivity(LoginPasswordActivity loginPasswordActivity);
}
