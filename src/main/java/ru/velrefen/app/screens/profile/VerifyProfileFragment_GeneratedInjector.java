/*
 * Hilt entry point installed in the fragment component, through which that component injects the
 * fields of VerifyProfileFragment.
 */
package ru.velrefen.app.screens.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VerifyProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VerifyProfileFragment_GeneratedInjector {
  void injectVerifyProfileFragment(VerifyProfileFragment verifyProfileFragment);
}
