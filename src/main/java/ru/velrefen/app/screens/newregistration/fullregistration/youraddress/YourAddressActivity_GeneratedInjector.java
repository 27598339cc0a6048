/*
 * Declares one method that takes a YourAddressActivity and injects its dependencies into it.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.youraddress;

public interface YourAddressActivity_GeneratedInjector {
  void injectYourAddressActivity(YourAddressActivity yourAddressActivity);
}
