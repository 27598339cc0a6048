/*
 * Declares the injection hook through which an AddressEnterActivity receives its dependencies.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses;

public interface AddressEnterActivity_GeneratedInjector {
  void injectAddressEnterActivity(AddressEnterActivity addressEnterActivity);
}
