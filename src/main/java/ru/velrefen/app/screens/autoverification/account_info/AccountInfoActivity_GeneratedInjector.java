/*
 * Declares one method that injects an AccountInfoActivity's fields.
 */
package ru.velrefen.app.screens.autoverification.account_info;

public interface AccountInfoActivity_GeneratedInjector {
  void injectAccountInfoActivity(AccountInfoActivity accountInfoActivity);
}
