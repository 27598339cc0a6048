/*
 * Typed access to the four identified views of activity_enter_flat, stored as final fields by the
 * constructor: an EditText, a Material TextInputLayout, a Button and a TextView. Inflate overloads
 * create the layout, and bind overloads wrap an existing root. All go through the library's
 * inflateInternal or bind with R.layout.activity_enter_flat. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class ActivityEnterFlatBinding extends ViewDataBinding {
  @NonNull
  public final EditText flat;

  @NonNull
  public final TextInputLayout flatLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView skipButton;

  /**
   * Parameter order follows bindings slots 1 to 4 in ActivityEnterFlatBindingImpl; reordering here
   * must be matched there.
   */
  protected ActivityEnterFlatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText flat, TextInputLayout flatLayout, Button nextButton, TextView skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flat = flat;
    this.flatLayout = flatLayout;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
  }

  @NonNull
  public static ActivityEnterFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout parameters and becomes the parent only if attachToRoot is true.
    return ViewDataBinding.<ActivityEnterFlatBinding>inflateInternal(inflater, R.layout.activity_enter_flat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterFlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent and must be attached by the caller.
    return ViewDataBinding.<ActivityEnterFlatBinding>inflateInternal(inflater, R.layout.activity_enter_flat, null, false, component);
  }

  @NonNull
  public static ActivityEnterFlatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterFlatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_enter_flat inflation.
    return (ActivityEnterFlatBinding)bind(component, view, R.layout.activity_enter_flat);
  }
}
