/*
 * Exposes the seven identified views of activity_confirm_second_factor_code as final fields set by
 * the constructor, including Material TextInputEditText and TextInputLayout fields. Creation runs
 * through the static inflate overloads for a new hierarchy, or the bind overloads for an existing
 * one. Each resolves to the library's inflateInternal or bind with
 * R.layout.activity_confirm_second_factor_code. The plain overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take the component
 * explicitly. ActivityConfirmSecondFactorCodeBindingImpl is the subclass that supplies the views.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class ActivityConfirmSecondFactorCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView cantReceiveCodeButton;

  @NonNull
  public final TextInputEditText enterCodeInput;

  @NonNull
  public final TextInputLayout enterCodeLayout;

  @NonNull
  public final TextView enterSecondFactorCodePhoneLabel;

  @NonNull
  public final TextView mesRepeat;

  @NonNull
  public final TextView repeatButton;

  /**
   * The seven view arguments match slots 1 to 7 of the subclass's bindings array, in the same
   * order; a change to either list must be mirrored in the other. Four of them are TextView, so a
   * swap among those compiles but crosses the references.
   */
  protected ActivityConfirmSecondFactorCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView cantReceiveCodeButton, TextInputEditText enterCodeInput, TextInputLayout enterCodeLayout, TextView enterSecondFactorCodePhoneLabel, TextView mesRepeat, TextView repeatButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cantReceiveCodeButton = cantReceiveCodeButton;
    this.enterCodeInput = enterCodeInput;
    this.enterCodeLayout = enterCodeLayout;
    this.enterSecondFactorCodePhoneLabel = enterSecondFactorCodePhoneLabel;
    this.mesRepeat = mesRepeat;
    this.repeatButton = repeatButton;
  }

  @NonNull
  public static ActivityConfirmSecondFactorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmSecondFactorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityConfirmSecondFactorCodeBinding>inflateInternal(inflater, R.layout.activity_confirm_second_factor_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmSecondFactorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmSecondFactorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityConfirmSecondFactorCodeBinding>inflateInternal(inflater, R.layout.activity_confirm_second_factor_code, null, false, component);
  }

  @NonNull
  public static ActivityConfirmSecondFactorCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmSecondFactorCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this layout; the component may be null.
    return (ActivityConfirmSecondFactorCodeBinding)bind(component, view, R.layout.activity_confirm_second_factor_code);
  }
}
