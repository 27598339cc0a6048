/*
 * Declares the method that injects dependencies into a StartActivity.
 */
package ru.velrefen.app.screens.newregistration.start;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
