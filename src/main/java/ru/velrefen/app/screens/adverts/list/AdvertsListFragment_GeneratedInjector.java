/*
 * Declares the Hilt entry point that injects an AdvertsListFragment's dependencies.
 */
package ru.velrefen.app.screens.adverts.list;

public interface AdvertsListFragment_GeneratedInjector {
  void injectAdvertsListFragment(AdvertsListFragment advertsListFragment);
}
