/*
 * Declares one method that takes a PersonalDataActivity and injects its members.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData;

public interface PersonalDataActivity_GeneratedInjector {
  void injectPersonalDataActivity(PersonalDataActivity personalDataActivity);
}
