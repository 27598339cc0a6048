/*
 * Holds typed references to the seven views of the PIN-code layout and supplies static factories
 * that inflate that layout or attach to an already inflated root. Every factory ends in the data
 * binding library's inflateInternal or bind, called with R.layout.activity_pin_code. The library
 * creates the concrete subclass, which locates the views and hands them to the protected
 * constructor. The fields are assigned once there, so callers can read them right after inflation
 * without calling findViewById.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.velrefen.R;
import ru.velrefen.app.widgets.NumberKeyboard;
import ru.velrefen.app.widgets.PinView;

public abstract class ActivityPinCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView hint;

  @NonNull
  public final NumberKeyboard keyboard;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final LinearProgressIndicator progressRegistration;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The concrete subclass calls this with views it has already found by id. _localFieldCount is
   * the number of observable fields the binding watches, and it goes straight to the base class.
   */
  protected ActivityPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView hint, NumberKeyboard keyboard, PinView pinView, LinearProgressIndicator progressRegistration, TextView title, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.hint = hint;
    this.keyboard = keyboard;
    this.pinView = pinView;
    this.progressRegistration = progressRegistration;
    this.title = title;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component installed through DataBindingUtil.setDefaultComponent, if any, so
    // callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it. With true, the tree is added to root.
    return ViewDataBinding.<ActivityPinCodeBinding>inflateInternal(inflater, R.layout.activity_pin_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<ActivityPinCodeBinding>inflateInternal(inflater, R.layout.activity_pin_code, null, false, component);
  }

  @NonNull
  public static ActivityPinCodeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, such as one set through setContentView, without
    // inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_pin_code layout; the library builds the binding for
    // that layout id and the cast narrows it.
    return (ActivityPinCodeBinding)bind(component, view, R.layout.activity_pin_code);
  }
}
