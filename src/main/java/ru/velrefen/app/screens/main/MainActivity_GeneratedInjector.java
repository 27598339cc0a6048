package ru.velrefen.app.screens.main;

/**
 * Implemented by the Hilt activity component so it can fill the fields of a MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * inject() casts the component to this type and calls it once for each MainActivity.
   */
  void injectMainActivity(MainActivity mainActivity);
}
