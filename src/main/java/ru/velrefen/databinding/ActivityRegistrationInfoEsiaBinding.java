/*
 * Gives typed access to 26 views of the activity_registration_info_esia layout. It has the same
 * toolbar, progress indicator, error area, period, account and sum inputs and sliding panel as the
 * activity_registration_info binding, but several of these views use AppCompat types. It lacks the
 * request-connection text and adds a MaterialCheckBox, a licence message text in a LinearLayout,
 * and a FrameLayout next to the next button. A caller either uses the inflate overloads, which
 * pass this layout's id to ViewDataBinding, or calls bind on an existing view. The overloads
 * without a component add DataBindingUtil's default component.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;

public abstract class ActivityRegistrationInfoEsiaBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, matching the constructor parameters and the subclass's
   * casts. A new view must be added at the same position in all three.
   */
  @NonNull
  public final EditText account;

  @NonNull
  public final AppCompatTextView accountHint;

  @NonNull
  public final TextInputLayout accountLayout;

  /**
   * Here btnBack is an AppCompatImageView, while the activity_registration_info binding has a
   * plain ImageView of the same name. Code shared by both screens can rely only on the common
   * ImageView type.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * A MaterialCheckBox inherits the CompoundButton methods for reading and setting its checked
   * state.
   */
  @NonNull
  public final MaterialCheckBox checkPersonalData;

  @NonNull
  public final AppCompatTextView defaultHeader;

  /**
   * errorText, icIm and toolbarTitle also have AppCompat types here, unlike the fields of the same
   * names in the activity_registration_info binding.
   */
  @NonNull
  public final AppCompatTextView errorText;

  /**
   * A ConstraintLayout Group applies visibility to the views it references; it does not hold them
   * as children.
   */
  @NonNull
  public final Group groupError;

  @NonNull
  public final AppCompatImageView icIm;

  /**
   * layoutErr is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View layoutErr;

  @NonNull
  public final AppCompatTextView licenceMessage;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText period;

  @NonNull
  public final AppCompatTextView periodHint;

  @NonNull
  public final TextInputLayout periodLayout;

  @NonNull
  public final LinearProgressIndicator progressRegistration;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The subclass fills this from slot 0, the root of the inflated tree, so getRoot() returns this
   * same view.
   */
  @NonNull
  public final ActiveSlidingUpPanel slidingLayout;

  @NonNull
  public final RelativeLayout slidingParent;

  @NonNull
  public final EditText sum;

  @NonNull
  public final AppCompatTextView sumHint;

  @NonNull
  public final TextInputLayout sumLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final FrameLayout viewButtonNext;

  @NonNull
  public final LinearLayout viewLicenceMessage;

  protected ActivityRegistrationInfoEsiaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText account, AppCompatTextView accountHint,
      TextInputLayout accountLayout, AppCompatImageView btnBack,
      MaterialCheckBox checkPersonalData, AppCompatTextView defaultHeader,
      AppCompatTextView errorText, Group groupError, AppCompatImageView icIm, View layoutErr,
      AppCompatTextView licenceMessage, Button nextButton, EditText period,
      AppCompatTextView periodHint, TextInputLayout periodLayout,
      LinearProgressIndicator progressRegistration, NestedScrollView scrollView,
      ActiveSlidingUpPanel slidingLayout, RelativeLayout slidingParent, EditText sum,
      AppCompatTextView sumHint, TextInputLayout sumLayout, Toolbar toolbar,
      AppCompatTextView toolbarTitle, FrameLayout viewButtonNext, LinearLayout viewLicenceMessage) {
    // ViewDataBinding keeps the component and root; _localFieldCount sizes its table of observed
    // fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountHint = accountHint;
    this.accountLayout = accountLayout;
    this.btnBack = btnBack;
    this.checkPersonalData = checkPersonalData;
    this.defaultHeader = defaultHeader;
    this.errorText = errorText;
    this.groupError = groupError;
    this.icIm = icIm;
    this.layoutErr = layoutErr;
    this.licenceMessage = licenceMessage;
    this.nextButton = nextButton;
    this.period = period;
    this.periodHint = periodHint;
    this.periodLayout = periodLayout;
    this.progressRegistration = progressRegistration;
    this.scrollView = scrollView;
    this.slidingLayout = slidingLayout;
    this.slidingParent = slidingParent;
    this.sum = sum;
    this.sumHint = sumHint;
    this.sumLayout = sumLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewButtonNext = viewButtonNext;
    this.viewLicenceMessage = viewLicenceMessage;
  }

  @NonNull
  public static ActivityRegistrationInfoEsiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. With attachToRoot true the tree is added
    // to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegistrationInfoEsiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit generic
    // argument.
    return ViewDataBinding.<ActivityRegistrationInfoEsiaBinding>inflateInternal(inflater, R.layout.activity_registration_info_esia, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationInfoEsiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegistrationInfoEsiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationInfoEsiaBinding>inflateInternal(inflater, R.layout.activity_registration_info_esia, null, false, component);
  }

  public static ActivityRegistrationInfoEsiaBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRegistrationInfoEsiaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's id, and its result is cast to this layout's binding
    // type.
    return (ActivityRegistrationInfoEsiaBinding)bind(component, view, R.layout.activity_registration_info_esia);
  }
}
