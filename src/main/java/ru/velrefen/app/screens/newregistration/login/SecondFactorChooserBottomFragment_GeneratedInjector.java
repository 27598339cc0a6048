/*
 * Declares one method that takes a SecondFactorChooserBottomFragment and injects its dependencies
 * into it.
 */
package ru.velrefen.app.screens.newregistration.login;

public interface SecondFactorChooserBottomFragment_GeneratedInjector {
  void injectSecondFactorChooserBottomFragment(
      SecondFactorChooserBottomFragment secondFactorChooserBottomFragment);
}
