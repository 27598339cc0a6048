/*
 * Declares one method that takes a ConnectionDataActivity and injects its members.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.connectiondata;

public interface ConnectionDataActivity_GeneratedInjector {
  void injectConnectionDataActivity(ConnectionDataActivity connectionDataActivity);
}
