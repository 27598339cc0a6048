/*
 * Declares the method that injects dependencies into a PhoneActivity.
 */
package ru.velrefen.app.screens.newregistration.phone;

public interface PhoneActivity_GeneratedInjector {
  void injectPhoneActivity(PhoneActivity phoneActivity);
}
