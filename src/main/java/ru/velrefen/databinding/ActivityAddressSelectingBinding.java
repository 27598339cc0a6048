/*
 * Typed view holder for the activity_address_selecting layout. It holds final references to the
 * apartment input and its layout, a back image, a continue button, a text used to skip the step, a
 * linear progress indicator and a radio group for the address list. The static inflate and bind
 * methods go through the data binding library with the layout id, using DataBindingUtil's default
 * component when none is given. They return this abstract type, backed by the Impl class.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class ActivityAddressSelectingBinding extends ViewDataBinding {
  /**
   * Fields are set once in the constructor and never reassigned, so each reference stays the same
   * for the binding's life.
   */
  @NonNull
  public final TextInputEditText apartmentInput;

  @NonNull
  public final TextInputLayout apartmentLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView buttonSkipStep;

  @NonNull
  public final LinearProgressIndicator progressRegistration;

  @NonNull
  public final RadioGroup radioGroupAddressList;

  /**
   * Parameter order is alphabetical by field and must match the casts of bindings[1] to
   * bindings[7] in the Impl.
   */
  protected ActivityAddressSelectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText apartmentInput, TextInputLayout apartmentLayout, ImageView btnBack, Button buttonContinue, TextView buttonSkipStep, LinearProgressIndicator progressRegistration, RadioGroup radioGroupAddressList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apartmentInput = apartmentInput;
    this.apartmentLayout = apartmentLayout;
    this.btnBack = btnBack;
    this.buttonContinue = buttonContinue;
    this.buttonSkipStep = buttonSkipStep;
    this.progressRegistration = progressRegistration;
    this.radioGroupAddressList = radioGroupAddressList;
  }

  @NonNull
  public static ActivityAddressSelectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component forward to the deprecated ones with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressSelectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding that the library maps to activity_address_selecting.
    return ViewDataBinding.<ActivityAddressSelectingBinding>inflateInternal(inflater, R.layout.activity_address_selecting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressSelectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressSelectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root keeps no parent layout params and is not attached.
    return ViewDataBinding.<ActivityAddressSelectingBinding>inflateInternal(inflater, R.layout.activity_address_selecting, null, false, component);
  }

  @NonNull
  public static ActivityAddressSelectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressSelectingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the cast follows from the layout id passed.
    return (ActivityAddressSelectingBinding)bind(component, view, R.layout.activity_address_selecting);
  }
}
