/*
 * Declares one method that takes a SetPasswordActivity and injects its dependencies into it.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.setpassword;

public interface SetPasswordActivity_GeneratedInjector {
  void injectSetPasswordActivity(SetPasswordActivity setPasswordActivity);
}
