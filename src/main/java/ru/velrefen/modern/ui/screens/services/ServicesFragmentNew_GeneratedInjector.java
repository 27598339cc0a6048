/*
 * Declares one method that receives a ServicesFragmentNew for an implementing class to inject
 * into.
 */
package ru.velrefen.modern.ui.screens.services;

public interface ServicesFragmentNew_GeneratedInjector {
  void injectServicesFragmentNew(ServicesFragmentNew servicesFragmentNew);
}
