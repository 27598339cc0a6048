/*
 * Declares the single entry point that injects an AdvertsSearchFragment's fields.
 */
package ru.velrefen.app.screens.adverts.search;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AdvertsSearchFragment.class
)
public interface AdvertsSearchFragment_GeneratedInjector {
  void injectAdvertsSearchFragment(AdvertsSearchFragment advertsSearchFragment);
}
