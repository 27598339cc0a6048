/*
 * Declares the injection hook through which a CityAddressChooserActivity receives its
 * dependencies.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses;

public interface CityAddressChooserActivity_GeneratedInjector {
  void injectCityAddressChooserActivity(CityAddressChooserActivity cityAddressChooserActivity);
}
