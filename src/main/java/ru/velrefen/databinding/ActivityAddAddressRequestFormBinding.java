/*
 * Typed view holder for the activity_add_address_request_form layout, built on AndroidX
 * ViewDataBinding. Its final fields, set once by the protected constructor, give direct access to
 * the header, name, phone and email inputs, the license text and the next button. Every static
 * inflate and bind method resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_add_address_request_form. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, and ActivityAddAddressRequestFormBindingImpl
 * extends the class to cast the mapped views into its constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class ActivityAddAddressRequestFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView defaultHeader;

  /**
   * email has the input, hint and TextInputLayout trio, while lastName, firstName and
   * patronymicName each have only an EditText and its layout.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailHint;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextView license;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText patronymicName;

  @NonNull
  public final TextInputLayout patronymicNameLayout;

  /**
   * patronymicWarning is a TextView of its own, apart from patronymicNameLayout.
   */
  @NonNull
  public final TextView patronymicWarning;

  /**
   * phone is the only input typed as Material TextInputEditText; the others are plain EditText.
   */
  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextView textUserAddress;

  /**
   * Fields are set in parameter order, so the Impl's casts must follow this exact sequence, for
   * example slot 16 as nextButton. The Impl passes 0 for _localFieldCount.
   */
  protected ActivityAddAddressRequestFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView defaultHeader, EditText email, TextView emailHint,
      TextInputLayout emailLayout, EditText firstName, TextInputLayout firstNameLayout,
      EditText lastName, TextInputLayout lastNameLayout, TextView license, Button nextButton,
      EditText patronymicName, TextInputLayout patronymicNameLayout, TextView patronymicWarning,
      TextInputEditText phone, TextInputLayout phoneLayout, TextView textUserAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultHeader = defaultHeader;
    this.email = email;
    this.emailHint = emailHint;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.license = license;
    this.nextButton = nextButton;
    this.patronymicName = patronymicName;
    this.patronymicNameLayout = patronymicNameLayout;
    this.patronymicWarning = patronymicWarning;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.textUserAddress = textUserAddress;
  }

  @NonNull
  public static ActivityAddAddressRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, following LayoutInflater.inflate's rules
    // for the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddAddressRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressRequestFormBinding>inflateInternal(inflater, R.layout.activity_add_address_request_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressRequestFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddAddressRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the result is detached, and the caller adds getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityAddAddressRequestFormBinding>inflateInternal(inflater, R.layout.activity_add_address_request_form, null, false, component);
  }

  public static ActivityAddAddressRequestFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressRequestFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an activity_add_address_request_form hierarchy; bind looks it up
    // by that layout id, and the result is cast to this type.
    return (ActivityAddAddressRequestFormBinding)bind(component, view, R.layout.activity_add_address_request_form);
  }
}
