/*
 * Hilt entry point installed in the fragment component, through which that component injects the
 * fields of QrButtonFragment.
 */
package ru.velrefen.app.screens.qr.button;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QrButtonFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QrButtonFragment_GeneratedInjector {
  void injectQrButtonFragment(QrButtonFragment qrButtonFragment);
}
