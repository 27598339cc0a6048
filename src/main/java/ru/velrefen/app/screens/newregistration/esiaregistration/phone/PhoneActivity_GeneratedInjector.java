/*
 * Declares one method that injects the dependencies of a PhoneActivity.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.phone;

public interface PhoneActivity_GeneratedInjector {
  void injectPhoneActivity(PhoneActivity phoneActivity);
}
