/*
 * Holds non-null references to the views of the activity_your_address layout, including a toolbar,
 * a progress bar and two buttons, and offers static factories for them. inflate creates the layout
 * through ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing view
 * through ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.velrefen.R;

/**
 * Abstract; instances come from the factories, whose result is the mapping subclass.
 */
public abstract class ActivityYourAddressBinding extends ViewDataBinding {
  /**
   * Typed here as AppCompatImageView, and toolbarTitle as AppCompatTextView, unlike the ImageView
   * and TextView with the same names in ActivitySetPasswordBinding, so code shared between the two
   * screens cannot take one field type for both.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnWrongAddress;

  @NonNull
  public final AppCompatTextView foundAddress;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearProgressIndicator progressRegistration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Fills each final field from the subclass's cast views, in this parameter order; the first
   * three arguments belong to ViewDataBinding.
   */
  protected ActivityYourAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, Button btnWrongAddress, AppCompatTextView foundAddress,
      AppCompatTextView label, Button nextButton,
      LinearProgressIndicator progressRegistration, Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnWrongAddress = btnWrongAddress;
    this.foundAddress = foundAddress;
    this.label = label;
    this.nextButton = nextButton;
    this.progressRegistration = progressRegistration;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Inflates into root's parameters and attaches only when attachToRoot is true.
   */
  @NonNull
  public static ActivityYourAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYourAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYourAddressBinding>inflateInternal(inflater, R.layout.activity_your_address, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, leaving placement to the caller.
   */
  @NonNull
  public static ActivityYourAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYourAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityYourAddressBinding>inflateInternal(inflater, R.layout.activity_your_address, null, false, component);
  }

  /**
   * Expects a view inflated from activity_your_address; the cast in the component overload depends
   * on it.
   */
  @NonNull
  public static ActivityYourAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYourAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityYourAddressBinding)bind(component, view, R.layout.activity_your_address);
  }
}
