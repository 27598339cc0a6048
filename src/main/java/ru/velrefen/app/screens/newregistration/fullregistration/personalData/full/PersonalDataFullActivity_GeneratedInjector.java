/*
 * Declares one method that takes a PersonalDataFullActivity and performs member injection on it.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full;

public interface PersonalDataFullActivity_GeneratedInjector {
  void injectPersonalDataFullActivity(PersonalDataFullActivity personalDataFullActivity);
}
