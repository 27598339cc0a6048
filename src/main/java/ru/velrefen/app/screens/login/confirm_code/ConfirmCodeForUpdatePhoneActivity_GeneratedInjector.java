/*
 * Declares the component method that fills the fields of the phone-update confirm-code activity.
 */
package ru.velrefen.app.screens.login.confirm_code;

public interface ConfirmCodeForUpdatePhoneActivity_GeneratedInjector  {
  void injectConfirmCodeForUpdatePhoneActivity(
      ConfirmCodeForUpdatePhoneActivity confirmCodeForUpdatePhoneActivity);
}
