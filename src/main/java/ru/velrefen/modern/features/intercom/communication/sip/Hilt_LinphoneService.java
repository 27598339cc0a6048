/*
 * Gives LinphoneService its dependency injection, and onCreate injects fields before the
 * superclass's onCreate runs. The component manager is built on first use through double-checked
 * locking on a private lock. The volatile field makes the built manager visible to other threads.
 * inject runs its injector at most once per instance, because the injected flag is set before the
 * call.
 */
package ru.velrefen.modern.features.intercom.communication.sip;

import android.app.Service;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_LinphoneService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first so injected fields are ready for any code that runs from
    // super.onCreate.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses can override this to supply a different manager; it is called at most once, under
   * the lock.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LinphoneService_GeneratedInjector) this.generatedComponent()).injectLinphoneService(UnsafeCasts.<LinphoneService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
