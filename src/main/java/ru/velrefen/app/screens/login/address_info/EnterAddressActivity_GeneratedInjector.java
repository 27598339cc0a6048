/*
 * Declares the hook that fills the injected fields of an EnterAddressActivity.
 */
package ru.velrefen.app.screens.login.address_info;

public interface EnterAddressActivity_GeneratedInjector {
  void injectEnterAddressActivity(EnterAddressActivity enterAddressActivity);
}
