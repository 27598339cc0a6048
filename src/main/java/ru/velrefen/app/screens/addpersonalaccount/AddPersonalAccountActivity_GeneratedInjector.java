/*
 * Declares one method that injects an AddPersonalAccountActivity's fields.
 */
package ru.velrefen.app.screens.addpersonalaccount;

public interface AddPersonalAccountActivity_GeneratedInjector {
  void injectAddPersonalAccountActivity(AddPersonalAccountActivity addPersonalAccountActivity);
}
