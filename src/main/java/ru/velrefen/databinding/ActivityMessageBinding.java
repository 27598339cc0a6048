/*
 * Gives typed access to the message layout's LinearProgressIndicator, named progressRegistration,
 * and its send Button. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_message, and each bind overload reaches ViewDataBinding.bind with that id.
 * Overloads missing a component fill in DataBindingUtil.getDefaultComponent() and call the
 * deprecated variants.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.velrefen.R;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearProgressIndicator progressRegistration;

  @NonNull
  public final Button sendButton;

  /**
   * Receives views the subclass has already found and keeps them in final fields for direct
   * access.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearProgressIndicator progressRegistration, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressRegistration = progressRegistration;
    this.sendButton = sendButton;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false gives correct layout parameters and leaves attachment
    // to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned view has no parent until the caller places it.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of R.layout.activity_message; the cast expects this binding type.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
