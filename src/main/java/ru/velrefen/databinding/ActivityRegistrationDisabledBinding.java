/*
 * Gives typed access to the views of the activity_registration_disabled layout: a back button, an
 * error icon, a status text, a toolbar and a second text view. A caller gets an instance in one of
 * two ways: it inflates the layout with one of the inflate overloads, or it binds an already
 * inflated view with bind. The overloads without a component pass DataBindingUtil's default
 * component to the component overloads, which give this layout's id to ViewDataBinding. A concrete
 * subclass passes the view references to the protected constructor, which stores each one in a
 * final field.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public abstract class ActivityRegistrationDisabledBinding extends ViewDataBinding {
  /**
   * Each view field is set once, in the constructor. The subclass casts each view from the
   * inflated tree, so a view of another type under the same id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView iconErr;

  @NonNull
  public final TextView statMes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView ukText;

  protected ActivityRegistrationDisabledBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnBack, ImageView iconErr, TextView statMes,
      Toolbar toolbar, TextView ukText) {
    // ViewDataBinding keeps the component and root view; _localFieldCount sizes its table of
    // observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.iconErr = iconErr;
    this.statMes = statMes;
    this.toolbar = toolbar;
    this.ukText = ukText;
  }

  @NonNull
  public static ActivityRegistrationDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, LayoutInflater uses
    // root only to build the root view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegistrationDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationDisabledBinding>inflateInternal(inflater, R.layout.activity_registration_disabled, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree is not attached anywhere and its XML layout parameters are
    // not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegistrationDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationDisabledBinding>inflateInternal(inflater, R.layout.activity_registration_disabled, null, false, component);
  }

  public static ActivityRegistrationDisabledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRegistrationDisabledBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's id, and its result is cast to this layout's binding
    // type.
    return (ActivityRegistrationDisabledBinding)bind(component, view, R.layout.activity_registration_disabled);
  }
}
