/*
 * Declares the method that injects dependencies into a RequestConnectionActivity.
 */
package ru.velrefen.app.screens.newregistration.requestConnection;

public interface RequestConnectionActivity_GeneratedInjector {
  void injectRequestConnectionActivity(RequestConnectionActivity requestConnectionActivity);
}
