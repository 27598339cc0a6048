/*
 * Declares the one injection entry point for a RequestsSearchFragment.
 */
package ru.velrefen.app.screens.requests.search;

public interface RequestsSearchFragment_GeneratedInjector {
  void injectRequestsSearchFragment(RequestsSearchFragment requestsSearchFragment);
}
