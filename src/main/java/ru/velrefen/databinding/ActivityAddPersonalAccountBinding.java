/*
 * Typed view holder for the activity_add_personal_account layout. It holds final references to the
 * account, period and sum text fields, the next button, the status container and the sliding-up
 * panel, and offers static inflate and bind entry points. Each overload without a component
 * argument forwards to its deprecated twin, passing DataBindingUtil's default component. That twin
 * calls ViewDataBinding.inflateInternal or bind with the layout id. The library returns the
 * concrete subclass it maps to that id, so callers receive this abstract type.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;

public abstract class ActivityAddPersonalAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText period;

  /**
   * This is the layout's root view; the Impl passes bindings[0] here, not one of the id-mapped
   * slots.
   */
  @NonNull
  public final ActiveSlidingUpPanel slidingLayout;

  @NonNull
  public final LinearLayout statusParent;

  @NonNull
  public final EditText sum;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 0. Each
   * view field is assigned once here and never reassigned.
   */
  protected ActivityAddPersonalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, Button nextButton, EditText period, ActiveSlidingUpPanel slidingLayout, LinearLayout statusParent, EditText sum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.nextButton = nextButton;
    this.period = period;
    this.slidingLayout = slidingLayout;
    this.statusParent = statusParent;
    this.sum = sum;
  }

  @NonNull
  public static ActivityAddPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view. With
    // attachToRoot true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and looks up the binding class mapped to it, so the
    // result is the Impl subclass.
    return ViewDataBinding.<ActivityAddPersonalAccountBinding>inflateInternal(inflater, R.layout.activity_add_personal_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPersonalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityAddPersonalAccountBinding>inflateInternal(inflater, R.layout.activity_add_personal_account, null, false, component);
  }

  @NonNull
  public static ActivityAddPersonalAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPersonalAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_add_personal_account layout for the lookup by
    // layout id to yield this type.
    return (ActivityAddPersonalAccountBinding)bind(component, view, R.layout.activity_add_personal_account);
  }
}
