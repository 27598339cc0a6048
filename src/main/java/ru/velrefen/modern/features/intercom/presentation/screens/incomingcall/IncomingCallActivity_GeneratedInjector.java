/*
 * Declares one method that takes an IncomingCallActivity so its members can be injected.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall;

public interface IncomingCallActivity_GeneratedInjector {
  void injectIncomingCallActivity(IncomingCallActivity incomingCallActivity);
}
