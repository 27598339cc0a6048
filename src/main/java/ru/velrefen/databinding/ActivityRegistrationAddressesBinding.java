/*
 * Wraps the registration addresses layout, whose only named view is a RecyclerView exposed as
 * list. Static factories inflate R.layout.activity_registration_addresses or bind to an existing
 * root through the data binding library. The library creates the concrete subclass, which finds
 * the list and passes it to the protected constructor. Callers still set an adapter and layout
 * manager on list themselves; this type only holds the reference.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;

public abstract class ActivityRegistrationAddressesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Stores the list once; the local field count goes to the base class untouched.
   */
  protected ActivityRegistrationAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static ActivityRegistrationAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityRegistrationAddressesBinding>inflateInternal(inflater, R.layout.activity_registration_addresses, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityRegistrationAddressesBinding>inflateInternal(inflater, R.layout.activity_registration_addresses, null, false, component);
  }

  @NonNull
  public static ActivityRegistrationAddressesBinding bind(@NonNull View view) {
    // Reuses an already inflated tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationAddressesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_registration_addresses layout.
    return (ActivityRegistrationAddressesBinding)bind(component, view, R.layout.activity_registration_addresses);
  }
}
