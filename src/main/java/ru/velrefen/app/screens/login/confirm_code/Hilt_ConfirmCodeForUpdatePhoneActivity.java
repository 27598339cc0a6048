/*
 * Base activity that injects its own fields once, as soon as a context becomes available. The
 * constructor registers a listener, and the listener's callback calls inject(). inject() gets the
 * component held by this activity, casts it to the update-phone injector and fills the fields.
 */
package ru.velrefen.app.screens.login.confirm_code;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConfirmCodeForUpdatePhoneActivity extends ConfirmCodeActivity {
  /**
   * Set before injecting, so any later call to inject() returns without injecting a second time.
   */
  private boolean injected = false;

  Hilt_ConfirmCodeForUpdatePhoneActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so the listener is in place before the activity receives its
    // context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ConfirmCodeForUpdatePhoneActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectConfirmCodeForUpdatePhoneActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
