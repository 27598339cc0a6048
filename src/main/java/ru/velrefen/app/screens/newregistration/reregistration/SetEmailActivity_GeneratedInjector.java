/*
 * Declares the method that injects dependencies into a SetEmailActivity.
 */
package ru.velrefen.app.screens.newregistration.reregistration;

public interface SetEmailActivity_GeneratedInjector {
  void injectSetEmailActivity(SetEmailActivity setEmailActivity);
}
