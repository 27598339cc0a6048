/*
 * Serves the QrEnterItemNameScreenViewModel key as a Dagger Factory. It delegates to KeyModule and
 * returns one shared factory object.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrEnterItemNameScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QrEnterItemNameScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the delegated provide() returns null.
    return Preconditions.checkNotNullFromProvides(QrEnterItemNameScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * INSTANCE is built during InstanceHolder's class initialization, so create() never allocates.
     */
    private static final QrEnterItemNameScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrEnterItemNameScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
