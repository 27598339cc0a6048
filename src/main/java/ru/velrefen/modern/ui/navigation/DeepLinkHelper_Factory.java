/*
 * Hands Dagger a DeepLinkHelper through one shared, lazily created factory; the helper needs no
 * dependencies, and every get() call builds a new DeepLinkHelper rather than reusing one.
 */
package ru.velrefen.modern.ui.navigation;

import dagger.internal.Factory;

public final class DeepLinkHelper_Factory implements Factory<DeepLinkHelper> {
  @Override
  public DeepLinkHelper get() {
    return newInstance();
  }

  public static DeepLinkHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkHelper newInstance() {
    return new DeepLinkHelper();
  }

  private static final class InstanceHolder {
    private static final DeepLinkHelper_Factory INSTANCE = new DeepLinkHelper_Factory();
  }
}
