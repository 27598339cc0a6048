/*
 * Injection entry point through which the dependency component fills
 * ArchivedRequestsListFragment's fields.
 */
package ru.velrefen.app.screens.requests.list;

public interface ArchivedRequestsListFragment_GeneratedInjector {
  void injectArchivedRequestsListFragment(ArchivedRequestsListFragment fragment);
}
