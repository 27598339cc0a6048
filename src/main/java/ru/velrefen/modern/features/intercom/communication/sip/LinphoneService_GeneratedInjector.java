/*
 * Declares one method that injects dependencies into a given LinphoneService.
 */
package ru.velrefen.modern.features.intercom.communication.sip;

public interface LinphoneService_GeneratedInjector {
  void injectLinphoneService(LinphoneService linphoneService);
}
