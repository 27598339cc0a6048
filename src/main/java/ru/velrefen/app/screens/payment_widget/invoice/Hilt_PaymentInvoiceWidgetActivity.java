/*
 * Holds the component manager and the once-only field injection for PaymentInvoiceWidgetActivity.
 * The manager is built lazily under a lock and provides the component that generatedComponent
 * returns; inject casts it to PaymentInvoiceWidgetActivity_GeneratedInjector and passes the
 * activity. No saved-state holder is prepared here, and componentManager constructs
 * ActivityComponentManager itself, so subclasses cannot replace the manager.
 */
package ru.velrefen.app.screens.payment_widget.invoice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity;

/**
 * Hilt base of PaymentInvoiceWidgetActivity in the form Hilt's processor generates (no processor runs in this build): injects the
 * activity as soon as a Context is available.
 */
public abstract class Hilt_PaymentInvoiceWidgetActivity extends PaymentBaseWidgetActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager stored inside the lock is visible and complete to readers outside it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the fields are injected once per instance.
   */
  private boolean injected = false;

  Hilt_PaymentInvoiceWidgetActivity() {
    super();
    // Registered during construction so injection is done by the time the context becomes
    // available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // The outer check skips locking once a manager exists; the inner check stops a racing thread
    // building a second one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, making repeated calls no-ops.
      injected = true;
      ((PaymentInvoiceWidgetActivity_GeneratedInjector) this.generatedComponent()).injectPaymentInvoiceWidgetActivity(UnsafeCasts.<PaymentInvoiceWidgetActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates Hilt view models and delegates other classes to
    // PaymentBaseWidgetActivity's factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
