package ru.velrefen.app.screens.login.adresses;

/**
 * Implemented by the generated component to inject fields of RegistrationAddressesActivity.
 */
public interface RegistrationAddressesActivity_GeneratedInjector {
  void injectRegistrationAddressesActivity(RegistrationAddressesActivity registrationAddressesActivity);
}
