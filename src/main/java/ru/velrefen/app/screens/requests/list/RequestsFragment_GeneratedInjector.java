/*
 * Hilt component hook that injects the fields of a RequestsFragment.
 */
package ru.velrefen.app.screens.requests.list;

public interface RequestsFragment_GeneratedInjector {
  void injectRequestsFragment(RequestsFragment requestsFragment);
}
