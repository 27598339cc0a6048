/*
 * Exposes the views of the activity_personal_data layout as typed public fields and gives static
 * entry points that either inflate that layout or attach to a view that is already inflated. Every
 * entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_personal_data. The base class then picks the concrete subclass, such as
 * ActivityPersonalDataBindingImpl, which passes the located views into the protected constructor.
 * The class is abstract, so callers get instances only through inflate or bind, and the view
 * references never change for the life of the binding.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class ActivityPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView birthdayError;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnLicence;

  @NonNull
  public final AppCompatTextView defaultHeader;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final AppCompatTextView patronymicWarning;

  @NonNull
  public final LinearProgressIndicator progressRegistration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final EditText yourBirthday;

  @NonNull
  public final TextInputLayout yourBirthdayLayout;

  /**
   * Widgets after _localFieldCount arrive in alphabetical field order, not layout order, and are
   * stored one to one. _localFieldCount tells the base class how many observable fields it has to
   * track.
   */
  protected ActivityPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView birthdayError, AppCompatImageView btnBack, AppCompatTextView btnLicence,
      AppCompatTextView defaultHeader, TextInputEditText email, TextInputLayout emailLayout,
      TextInputEditText firstName, TextInputLayout firstNameLayout, TextInputEditText lastName,
      TextInputLayout lastNameLayout, Button nextButton, AppCompatTextView patronymicWarning,
      LinearProgressIndicator progressRegistration, Toolbar toolbar,
      AppCompatTextView toolbarTitle, EditText yourBirthday, TextInputLayout yourBirthdayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayError = birthdayError;
    this.btnBack = btnBack;
    this.btnLicence = btnLicence;
    this.defaultHeader = defaultHeader;
    this.email = email;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.nextButton = nextButton;
    this.patronymicWarning = patronymicWarning;
    this.progressRegistration = progressRegistration;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.yourBirthday = yourBirthday;
    this.yourBirthdayLayout = yourBirthdayLayout;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which DataBindingUtil holds and which
    // stays null until one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it. With true, the inflated layout is appended to root as well.
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and its top-level layout
    // params are not resolved against any container.
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, null, false, component);
  }

  public static ActivityPersonalDataBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_personal_data. The base bind resolves the
    // binding class from that layout id.
    return (ActivityPersonalDataBinding)bind(component, view, R.layout.activity_personal_data);
  }
}
