/*
 * Exposes the views of activity_personal_data_full as typed public fields, adding patronymic
 * input, hint texts and two agreement checkboxes to the shorter personal data form. Static inflate
 * and bind methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_personal_data_full. The base class then supplies a concrete subclass such as
 * ActivityPersonalDataFullBindingImpl, which passes the located views into the protected
 * constructor. Several fields share names with ActivityPersonalDataBinding but use other types
 * (EditText rather than TextInputEditText, ImageView rather than AppCompatImageView). Code written
 * against one binding therefore cannot use the other's fields without change.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class ActivityPersonalDataFullBinding extends ViewDataBinding {
  @NonNull
  public final TextView advertAgreementText;

  @NonNull
  public final AppCompatTextView birthdayError;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnLicence;

  /**
   * The binding does not observe checkbox state, so callers must read isChecked or attach their
   * own listener.
   */
  @NonNull
  public final CheckBox checkAdvertAgreement;

  @NonNull
  public final CheckBox checkRequestStatusAgreement;

  @NonNull
  public final AppCompatTextView defaultHeader;

  @NonNull
  public final EditText email;

  @NonNull
  public final AppCompatTextView emailHint;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final AppCompatTextView firstNameHint;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final AppCompatTextView lastNameHint;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final Button nextButton;

  /**
   * Present only in the full layout; the shorter binding has patronymicWarning but no patronymic
   * input.
   */
  @NonNull
  public final EditText patronymicName;

  @NonNull
  public final TextInputLayout patronymicNameLayout;

  @NonNull
  public final AppCompatTextView patronymicWarning;

  @NonNull
  public final LinearProgressIndicator progressRegistration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final EditText yourBirthday;

  @NonNull
  public final TextInputLayout yourBirthdayLayout;

  /**
   * Widgets arrive in alphabetical field order and are stored one to one. _localFieldCount sets
   * how many observable fields the base class tracks.
   */
  protected ActivityPersonalDataFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView advertAgreementText, AppCompatTextView birthdayError,
      ImageView btnBack, TextView btnLicence, CheckBox checkAdvertAgreement,
      CheckBox checkRequestStatusAgreement, AppCompatTextView defaultHeader, EditText email,
      AppCompatTextView emailHint, TextInputLayout emailLayout, EditText firstName,
      AppCompatTextView firstNameHint, TextInputLayout firstNameLayout, EditText lastName,
      AppCompatTextView lastNameHint, TextInputLayout lastNameLayout, Button nextButton,
      EditText patronymicName, TextInputLayout patronymicNameLayout,
      AppCompatTextView patronymicWarning, LinearProgressIndicator progressRegistration,
      Toolbar toolbar, TextView toolbarTitle, EditText yourBirthday,
      TextInputLayout yourBirthdayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertAgreementText = advertAgreementText;
    this.birthdayError = birthdayError;
    this.btnBack = btnBack;
    this.btnLicence = btnLicence;
    this.checkAdvertAgreement = checkAdvertAgreement;
    this.checkRequestStatusAgreement = checkRequestStatusAgreement;
    this.defaultHeader = defaultHeader;
    this.email = email;
    this.emailHint = emailHint;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameHint = firstNameHint;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.lastNameHint = lastNameHint;
    this.lastNameLayout = lastNameLayout;
    this.nextButton = nextButton;
    this.patronymicName = patronymicName;
    this.patronymicNameLayout = patronymicNameLayout;
    this.patronymicWarning = patronymicWarning;
    this.progressRegistration = progressRegistration;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.yourBirthday = yourBirthday;
    this.yourBirthdayLayout = yourBirthdayLayout;
  }

  @NonNull
  public static ActivityPersonalDataFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which stays null until one is
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<ActivityPersonalDataFullBinding>inflateInternal(inflater, R.layout.activity_personal_data_full, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDataFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree whose top-level layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityPersonalDataFullBinding>inflateInternal(inflater, R.layout.activity_personal_data_full, null, false, component);
  }

  public static ActivityPersonalDataFullBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDataFullBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_personal_data_full. The base bind
    // chooses the binding class from that layout id.
    return (ActivityPersonalDataFullBinding)bind(component, view, R.layout.activity_personal_data_full);
  }
}
