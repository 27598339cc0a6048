/*
 * Exposes the views of the activity_phone layout, which hold a phone input, an error text, a send
 * button, a licence checkbox area and a loading indicator, as typed public fields. Static inflate
 * and bind methods all pass R.layout.activity_phone to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The base class then returns a concrete subclass such as
 * ActivityPhoneBindingImpl, which fills the protected constructor. Callers read and change these
 * views directly, because the binding itself pushes no data into them.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class ActivityPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnEnterESIA;

  @NonNull
  public final MaterialCheckBox checkPersonalData;

  @NonNull
  public final TextInputEditText editLoginPhone;

  @NonNull
  public final TextView enterPhoneError;

  @NonNull
  public final AppCompatTextView enterPhoneText;

  @NonNull
  public final AppCompatTextView licenceMessage;

  @NonNull
  public final CircularProgressIndicator loadingProgressIndicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final AppCompatTextView textLicenceAgreement;

  @NonNull
  public final TextInputLayout tilLoginPhone;

  @NonNull
  public final LinearLayout viewLicense;

  /**
   * Widgets arrive in alphabetical field order and are stored one to one. _localFieldCount sets
   * the base class's count of observable fields.
   */
  protected ActivityPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnEnterESIA, MaterialCheckBox checkPersonalData,
      TextInputEditText editLoginPhone, TextView enterPhoneError, AppCompatTextView enterPhoneText,
      AppCompatTextView licenceMessage, CircularProgressIndicator loadingProgressIndicator,
      NestedScrollView nestedScrollView, Button sendButton, AppCompatTextView textLicenceAgreement,
      TextInputLayout tilLoginPhone, LinearLayout viewLicense) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterESIA = btnEnterESIA;
    this.checkPersonalData = checkPersonalData;
    this.editLoginPhone = editLoginPhone;
    this.enterPhoneError = enterPhoneError;
    this.enterPhoneText = enterPhoneText;
    this.licenceMessage = licenceMessage;
    this.loadingProgressIndicator = loadingProgressIndicator;
    this.nestedScrollView = nestedScrollView;
    this.sendButton = sendButton;
    this.textLicenceAgreement = textLicenceAgreement;
    this.tilLoginPhone = tilLoginPhone;
    this.viewLicense = viewLicense;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on DataBindingUtil's default component, which stays null until one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<ActivityPhoneBinding>inflateInternal(inflater, R.layout.activity_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached inflate leaves the top-level layout params unresolved against any container.
    return ViewDataBinding.<ActivityPhoneBinding>inflateInternal(inflater, R.layout.activity_phone, null, false, component);
  }

  public static ActivityPhoneBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_phone.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of activity_phone, since the base bind picks
    // the class by that layout id.
    return (ActivityPhoneBinding)bind(component, view, R.layout.activity_phone);
  }
}
