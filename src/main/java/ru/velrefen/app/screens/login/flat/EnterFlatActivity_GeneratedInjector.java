/*
 * Declares the single entry point that injects the fields of an EnterFlatActivity instance.
 */
package ru.velrefen.app.screens.login.flat;

public interface EnterFlatActivity_GeneratedInjector {
  void injectEnterFlatActivity(EnterFlatActivity enterFlatActivity);
}
