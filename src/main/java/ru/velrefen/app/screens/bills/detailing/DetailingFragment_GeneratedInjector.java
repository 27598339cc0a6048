/*
 * Declares the hook that injects dependencies into a DetailingFragment instance.
 */
package ru.velrefen.app.screens.bills.detailing;

public interface DetailingFragment_GeneratedInjector {
  void injectDetailingFragment(DetailingFragment detailingFragment);
}
