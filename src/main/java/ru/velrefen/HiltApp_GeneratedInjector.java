package ru.velrefen;

/**
 * The singleton component implements this to inject into the application.
 */
public interface HiltApp_GeneratedInjector {
  /**
   * Called once from Hilt_HiltApp.onCreate, before the application's own onCreate code runs.
   */
  void injectHiltApp(HiltApp hiltApp);
}
