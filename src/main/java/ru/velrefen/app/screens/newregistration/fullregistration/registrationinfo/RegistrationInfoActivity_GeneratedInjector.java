/*
 * Declares one method that takes a RegistrationInfoActivity and performs member injection on it.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo;

public interface RegistrationInfoActivity_GeneratedInjector {
  void injectRegistrationInfoActivity(RegistrationInfoActivity registrationInfoActivity);
}
