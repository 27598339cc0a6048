/*
 * Declares the injection hook through which a RegistrationInfoActivity receives its dependencies.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo;

public interface RegistrationInfoActivity_GeneratedInjector {
  void injectRegistrationInfoActivity(RegistrationInfoActivity registrationInfoActivity);
}
