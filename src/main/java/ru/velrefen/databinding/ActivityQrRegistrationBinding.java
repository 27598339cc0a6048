/*
 * Exposes the two views of the QR registration layout, a Button and a TextView, as final fields.
 * It also offers static inflate and bind factories for R.layout.activity_qr_registration. Each
 * factory reaches the data binding library's inflateInternal or bind, which creates the concrete
 * subclass. That subclass finds both views and passes them to the protected constructor, after
 * which the fields never change.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public abstract class ActivityQrRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button qrButton;

  @NonNull
  public final TextView qrHandInputLink;

  /**
   * Both views arrive already cast by the subclass; the local field count is forwarded unchanged
   * to the base class.
   */
  protected ActivityQrRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button qrButton, TextView qrHandInputLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrButton = qrButton;
    this.qrHandInputLink = qrHandInputLink;
  }

  @NonNull
  public static ActivityQrRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the caller does not have to choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. Otherwise root, if non-null,
    // only provides layout parameters.
    return ViewDataBinding.<ActivityQrRegistrationBinding>inflateInternal(inflater, R.layout.activity_qr_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is involved, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityQrRegistrationBinding>inflateInternal(inflater, R.layout.activity_qr_registration, null, false, component);
  }

  @NonNull
  public static ActivityQrRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_qr_registration layout.
    return (ActivityQrRegistrationBinding)bind(component, view, R.layout.activity_qr_registration);
  }
}
