/*
 * Declares one method that takes an EnableOtpAuthFactorActivity and injects its dependencies into
 * it.
 */
package ru.velrefen.app.screens.newregistration.login;

public interface EnableOtpAuthFactorActivity_GeneratedInjector {
  void injectEnableOtpAuthFactorActivity(EnableOtpAuthFactorActivity enableOtpAuthFactorActivity);
}
