/*
 * Gives typed access to the views of the activity_service_info_new layout, here a single
 * ComposeView, either by inflating that layout or by attaching to a view already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_service_info_new. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public abstract class ActivityServiceInfoNewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected ActivityServiceInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once in the constructor from the view the subclass found for compose_view, so it stays
    // the same ComposeView for the binding's whole life.
    this.composeView = composeView;
  }

  @NonNull
  public static ActivityServiceInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceInfoNewBinding>inflateInternal(inflater, R.layout.activity_service_info_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout parameters are applied, and the
    // caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityServiceInfoNewBinding>inflateInternal(inflater, R.layout.activity_service_info_new, null, false, component);
  }

  @NonNull
  public static ActivityServiceInfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceInfoNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServiceInfoNewBinding)bind(component, view, R.layout.activity_service_info_new);
  }
}
