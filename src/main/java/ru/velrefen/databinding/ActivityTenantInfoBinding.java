/*
 * Exposes, as non-null fields, the views of the activity_tenant_info layout: text fields, their
 * TextInputLayout companions, several text views and a button. Static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal with that layout id. Static bind overloads attach
 * to an existing view through ViewDataBinding.bind. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() on, so both paths reach the concrete subclass that maps
 * the views.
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

/**
 * Abstract and built only through its protected constructor, which the mapping subclass calls.
 */
public abstract class ActivityTenantInfoBinding extends ViewDataBinding {
  /**
   * Input views come in pairs, an EditText such as birthdate and a TextInputLayout field of
   * matching name; code that shows an error or reads input must pick the right one of the two.
   */
  @NonNull
  public final EditText birthdate;

  @NonNull
  public final TextInputLayout birthdateLayout;

  @NonNull
  public final TextView defaultHeader;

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
   * patronymicWarning is a plain TextView kept apart from the patronymic pair, as emailHint is
   * from the email pair.
   */
  @NonNull
  public final TextView patronymicWarning;

  /**
   * Assigns every view once; the fields are final, so they keep pointing at the views of this one
   * inflation. Binding component, root and local field count go straight to ViewDataBinding.
   */
  protected ActivityTenantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText birthdate, TextInputLayout birthdateLayout, TextView defaultHeader,
      EditText email, TextView emailHint, TextInputLayout emailLayout, EditText firstName,
      TextInputLayout firstNameLayout, EditText lastName, TextInputLayout lastNameLayout,
      TextView license, Button nextButton, EditText patronymicName,
      TextInputLayout patronymicNameLayout, TextView patronymicWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdate = birthdate;
    this.birthdateLayout = birthdateLayout;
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
  }

  /**
   * Inflates into root's parameters, attaching only when attachToRoot is true, with the default
   * component.
   */
  @NonNull
  public static ActivityTenantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTenantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTenantInfoBinding>inflateInternal(inflater, R.layout.activity_tenant_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes null and false, so the returned root is not
   * attached anywhere yet.
   */
  @NonNull
  public static ActivityTenantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTenantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTenantInfoBinding>inflateInternal(inflater, R.layout.activity_tenant_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The cast in the component overload relies on the
   * binding found for it matching activity_tenant_info.
   */
  @NonNull
  public static ActivityTenantInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTenantInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTenantInfoBinding)bind(component, view, R.layout.activity_tenant_info);
  }
}
