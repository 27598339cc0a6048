/*
 * Hilt entry point, installed in the fragment component, through which the generated base class
 * injects RequestTabsFragment's fields.
 */
package ru.velrefen.app.screens.requests.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestTabsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestTabsFragment_GeneratedInjector {
  void injectRequestTabsFragment(RequestTabsFragment requestTabsFragment);
}
