/*
 * Declares one method that receives a ServiceInfoActivityNew for an implementing class to inject
 * into.
 */
package ru.velrefen.modern.ui.screens.services.service_info;

public interface ServiceInfoActivityNew_GeneratedInjector {
  void injectServiceInfoActivityNew(ServiceInfoActivityNew serviceInfoActivityNew);
}
