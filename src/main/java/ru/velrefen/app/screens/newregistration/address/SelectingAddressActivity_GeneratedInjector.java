/*
 * Declares one method that injects the dependencies of a SelectingAddressActivity.
 */
package ru.velrefen.app.screens.newregistration.address;

public interface SelectingAddressActivity_GeneratedInjector {
  void injectSelectingAddressActivity(SelectingAddressActivity selectingAddressActivity);
}
