/*
 * Declares the injection hook through which a ForgotPasswordActivity receives its dependencies.
 */
package ru.velrefen.app.screens.newregistration.forgotpassword;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
