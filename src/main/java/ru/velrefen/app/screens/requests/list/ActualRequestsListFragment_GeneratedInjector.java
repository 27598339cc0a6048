/*
 * Injection entry point through which the dependency component fills ActualRequestsListFragment's
 * fields.
 */
package ru.velrefen.app.screens.requests.list;

public interface ActualRequestsListFragment_GeneratedInjector {
  void injectActualRequestsListFragment(ActualRequestsListFragment fragment);
}
