/*
 * Typed view holder for the activity_address_enter layout. It holds final references to five
 * TextInputLayout and TextInputEditText pairs (city, address, home, housing, apartment), a back
 * image, a check button, a text used as a connection-request button, a linear progress indicator
 * and a not-found message. The static inflate and bind methods obtain the concrete binding through
 * the data binding library for the layout id. They use DataBindingUtil's default component unless
 * one is given. The root is a plain LinearLayout that the Impl keeps privately rather than in a
 * public field.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class ActivityAddressEnterBinding extends ViewDataBinding {
  /**
   * Each EditText is paired with its TextInputLayout below. In Material components, the layout is
   * what shows the hint and error text.
   */
  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText apartmentInput;

  @NonNull
  public final TextInputLayout apartmentLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView buttonRequestConnection;

  @NonNull
  public final Button checkAddressButton;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText homeInput;

  @NonNull
  public final TextInputLayout homeLayout;

  @NonNull
  public final TextInputEditText housingInput;

  @NonNull
  public final TextInputLayout housingLayout;

  /**
   * Exposed so callers can show or hide progress; the binding itself never changes it.
   */
  @NonNull
  public final LinearProgressIndicator progressRegistration;

  /**
   * Its visibility is left to the caller, because executeBindings sets no view state.
   */
  @NonNull
  public final TextView textAddressNotFound;

  /**
   * Parameters arrive in alphabetical field order, matching the casts of bindings[1] through
   * bindings[15] in the Impl.
   */
  protected ActivityAddressEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText addressInput, TextInputLayout addressLayout, TextInputEditText apartmentInput, TextInputLayout apartmentLayout, ImageView btnBack, TextView buttonRequestConnection, Button checkAddressButton, TextInputEditText cityInput, TextInputLayout cityLayout, TextInputEditText homeInput, TextInputLayout homeLayout, TextInputEditText housingInput, TextInputLayout housingLayout, LinearProgressIndicator progressRegistration, TextView textAddressNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.apartmentInput = apartmentInput;
    this.apartmentLayout = apartmentLayout;
    this.btnBack = btnBack;
    this.buttonRequestConnection = buttonRequestConnection;
    this.checkAddressButton = checkAddressButton;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.homeInput = homeInput;
    this.homeLayout = homeLayout;
    this.housingInput = housingInput;
    this.housingLayout = housingLayout;
    this.progressRegistration = progressRegistration;
    this.textAddressNotFound = textAddressNotFound;
  }

  @NonNull
  public static ActivityAddressEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root and attachToRoot follow the usual LayoutInflater
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and picks the binding class mapped to its id, so the
    // result is the Impl subclass.
    return ViewDataBinding.<ActivityAddressEnterBinding>inflateInternal(inflater, R.layout.activity_address_enter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no parent layout params.
    return ViewDataBinding.<ActivityAddressEnterBinding>inflateInternal(inflater, R.layout.activity_address_enter, null, false, component);
  }

  @NonNull
  public static ActivityAddressEnterBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressEnterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_address_enter layout for the cast by layout id to hold.
    return (ActivityAddressEnterBinding)bind(component, view, R.layout.activity_address_enter);
  }
}
