/*
 * Supplies AttachmentsManagerImpl objects through Dagger's Factory interface; the factory is one
 * shared object, and each get call builds a new manager that needs no dependencies.
 */
package ru.velrefen.core.presentation.viewmodel_ext;

import dagger.internal.Factory;

public final class AttachmentsManagerImpl_Factory implements Factory<AttachmentsManagerImpl> {
  @Override
  public AttachmentsManagerImpl get() {
    return newInstance();
  }

  public static AttachmentsManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentsManagerImpl newInstance() {
    return new AttachmentsManagerImpl();
  }

  /**
   * The holder class postpones creating the shared factory until create first reads INSTANCE,
   * relying on class initialization.
   */
  private static final class InstanceHolder {
    private static final AttachmentsManagerImpl_Factory INSTANCE = new AttachmentsManagerImpl_Factory();
  }
}
