/*
 * Gives typed access to three views of the PIN-code input layout: a TextView forgotCode, a
 * NumberKeyboard and a PinView. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.activity_input_pin_code, and every bind overload reaches ViewDataBinding.bind with
 * the same id. Overloads that take no component substitute DataBindingUtil.getDefaultComponent().
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;
import ru.velrefen.app.widgets.NumberKeyboard;
import ru.velrefen.app.widgets.PinView;

public abstract class ActivityInputPinCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgotCode;

  @NonNull
  public final NumberKeyboard keyboard;

  @NonNull
  public final PinView pinView;

  /**
   * Called by the concrete subclass with views it has already located. The views are stored as
   * final fields, so they stay fixed for the life of the binding.
   */
  protected ActivityInputPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgotCode, NumberKeyboard keyboard, PinView pinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotCode = forgotCode;
    this.keyboard = keyboard;
    this.pinView = pinView;
  }

  @NonNull
  public static ActivityInputPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false gives correct layout parameters without adding the
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputPinCodeBinding>inflateInternal(inflater, R.layout.activity_input_pin_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment; the caller must place the returned root itself.
    return ViewDataBinding.<ActivityInputPinCodeBinding>inflateInternal(inflater, R.layout.activity_input_pin_code, null, false, component);
  }

  @NonNull
  public static ActivityInputPinCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputPinCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree from this layout rather than inflating one; the result is cast
    // to this type.
    return (ActivityInputPinCodeBinding)bind(component, view, R.layout.activity_input_pin_code);
  }
}
