/*
 * Declares the hook through which the dependency graph injects an AisAccountsBottomFragment.
 */
package ru.velrefen.app.screens.autoverification.accounts;

public interface AisAccountsBottomFragment_GeneratedInjector {
  void injectAisAccountsBottomFragment(AisAccountsBottomFragment aisAccountsBottomFragment);
}
