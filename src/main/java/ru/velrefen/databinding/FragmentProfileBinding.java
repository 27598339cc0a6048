/*
 * Holds typed, non-null references to the fifty-one views of the fragment_profile layout and
 * offers the static inflate and bind entry points that produce them. inflate builds the tree from
 * R.layout.fragment_profile, and bind wraps a tree that is already inflated. Both go through
 * ViewDataBinding, which creates the concrete implementation. That implementation locates every
 * view, including the root, and passes them to the protected constructor. The fields are final and
 * set only there, so callers read views straight from them rather than calling findViewById. Any
 * view added to or removed from the layout must be reflected in the field list, in the constructor
 * parameters and in the implementation together.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;

/**
 * Abstract, so only the implementation that knows where each view sits can build an instance.
 * Callers hold this type.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Fields are declared alphabetically, and the constructor takes its views in that same order.
   * The implementation supplies them by position, so a new field must go into the matching place
   * in both lists.
   */
  @NonNull
  public final AppCompatImageView addPersonalAccount;

  @NonNull
  public final LinearLayout btnEsia;

  @NonNull
  public final AppCompatTextView btnSettings;

  @NonNull
  public final AppCompatImageView btnUnbind;

  @NonNull
  public final AppCompatTextView buttonDeleteProfile;

  @NonNull
  public final AppCompatTextView cancelEmail;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout distribution;

  /**
   * This and the next two fields are typed as the platform TextView and ImageView, not their
   * AppCompat subclasses, so only the platform methods are visible through these fields.
   */
  @NonNull
  public final TextView distributionAdvertNotificationsHint;

  @NonNull
  public final ImageView distributionIcon;

  @NonNull
  public final TextView distributionLabel;

  @NonNull
  public final AppCompatImageView editEmailButton;

  @NonNull
  public final AppCompatImageView editPhoneButton;

  @NonNull
  public final AppCompatImageView editUserNameButton;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final AppCompatTextView emailTitle;

  @NonNull
  public final AppCompatImageView fieldIcon;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies
   * that value to every view it references, so change it here rather than on each member view.
   */
  @NonNull
  public final Group groupPushOff;

  /**
   * A separate Group from groupPushOff, so changing one leaves the other's referenced views as
   * they were.
   */
  @NonNull
  public final Group groupPushOn;

  @NonNull
  public final AppCompatImageView imageLock;

  @NonNull
  public final AppCompatImageView imagePushOff;

  @NonNull
  public final AppCompatImageView imagePushOn;

  @NonNull
  public final RelativeLayout itemsLayout;

  @NonNull
  public final LinearLayout itemsParent;

  @NonNull
  public final AppCompatTextView itemsTitle;

  @NonNull
  public final AppCompatTextView labelPushOff;

  @NonNull
  public final AppCompatTextView labelPushOn;

  /**
   * Typed as plain View, so it exposes no widget-specific methods.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatImageView logoEsia;

  @NonNull
  public final LinearLayout logoutButton;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatTextView phoneTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView repeatEmail;

  /**
   * Also the root of the tree: the implementation fills this field from slot 0, so getRoot()
   * returns this same object.
   */
  @NonNull
  public final ActiveSlidingUpPanel slidingLayout;

  @NonNull
  public final RelativeLayout slidingParent;

  /**
   * Calling setChecked from code also fires any attached OnCheckedChangeListener, so set the
   * initial state before attaching listeners, or guard against the callback.
   */
  @NonNull
  public final SwitchCompat switcherAdvertNotifications;

  /**
   * Same listener behaviour as switcherAdvertNotifications. The two switches are independent
   * views.
   */
  @NonNull
  public final SwitchCompat switcherRequestStatus;

  @NonNull
  public final AppCompatTextView textRegistrationDate;

  @NonNull
  public final AppCompatTextView tvEsia;

  @NonNull
  public final AppCompatTextView tvPushOff;

  @NonNull
  public final AppCompatTextView tvPushOn;

  @NonNull
  public final AppCompatTextView unapprovedEmail;

  @NonNull
  public final AppCompatImageView unapprovedEmailIcon;

  @NonNull
  public final RelativeLayout unapprovedEmailLayout;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final FrameLayout viewEsia;

  @NonNull
  public final ConstraintLayout viewSettingsPush;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addPersonalAccount, LinearLayout btnEsia,
      AppCompatTextView btnSettings, AppCompatImageView btnUnbind,
      AppCompatTextView buttonDeleteProfile, AppCompatTextView cancelEmail, LinearLayout content,
      ConstraintLayout distribution, TextView distributionAdvertNotificationsHint,
      ImageView distributionIcon, TextView distributionLabel,
      AppCompatImageView editEmailButton, AppCompatImageView editPhoneButton,
      AppCompatImageView editUserNameButton, AppCompatTextView email,
      AppCompatImageView emailIcon, RelativeLayout emailLayout,
      AppCompatTextView emailTitle, AppCompatImageView fieldIcon, Group groupPushOff,
      Group groupPushOn, AppCompatImageView imageLock, AppCompatImageView imagePushOff,
      AppCompatImageView imagePushOn, RelativeLayout itemsLayout, LinearLayout itemsParent,
      AppCompatTextView itemsTitle, AppCompatTextView labelPushOff,
      AppCompatTextView labelPushOn, View line2, AppCompatImageView logoEsia,
      LinearLayout logoutButton, AppCompatTextView phone, AppCompatImageView phoneIcon,
      AppCompatTextView phoneTitle, ProgressBar progress, AppCompatTextView repeatEmail,
      ActiveSlidingUpPanel slidingLayout, RelativeLayout slidingParent,
      SwitchCompat switcherAdvertNotifications, SwitchCompat switcherRequestStatus,
      AppCompatTextView textRegistrationDate, AppCompatTextView tvEsia,
      AppCompatTextView tvPushOff, AppCompatTextView tvPushOn, AppCompatTextView unapprovedEmail,
      AppCompatImageView unapprovedEmailIcon, RelativeLayout unapprovedEmailLayout,
      AppCompatTextView userName, FrameLayout viewEsia,
      ConstraintLayout viewSettingsPush) {
    // Records the binding component, the root view and the count of observable field slots before
    // the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPersonalAccount = addPersonalAccount;
    this.btnEsia = btnEsia;
    this.btnSettings = btnSettings;
    this.btnUnbind = btnUnbind;
    this.buttonDeleteProfile = buttonDeleteProfile;
    this.cancelEmail = cancelEmail;
    this.content = content;
    this.distribution = distribution;
    this.distributionAdvertNotificationsHint = distributionAdvertNotificationsHint;
    this.distributionIcon = distributionIcon;
    this.distributionLabel = distributionLabel;
    this.editEmailButton = editEmailButton;
    this.editPhoneButton = editPhoneButton;
    this.editUserNameButton = editUserNameButton;
    this.email = email;
    this.emailIcon = emailIcon;
    this.emailLayout = emailLayout;
    this.emailTitle = emailTitle;
    this.fieldIcon = fieldIcon;
    this.groupPushOff = groupPushOff;
    this.groupPushOn = groupPushOn;
    this.imageLock = imageLock;
    this.imagePushOff = imagePushOff;
    this.imagePushOn = imagePushOn;
    this.itemsLayout = itemsLayout;
    this.itemsParent = itemsParent;
    this.itemsTitle = itemsTitle;
    this.labelPushOff = labelPushOff;
    this.labelPushOn = labelPushOn;
    this.line2 = line2;
    this.logoEsia = logoEsia;
    this.logoutButton = logoutButton;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.phoneTitle = phoneTitle;
    this.progress = progress;
    this.repeatEmail = repeatEmail;
    this.slidingLayout = slidingLayout;
    this.slidingParent = slidingParent;
    this.switcherAdvertNotifications = switcherAdvertNotifications;
    this.switcherRequestStatus = switcherRequestStatus;
    this.textRegistrationDate = textRegistrationDate;
    this.tvEsia = tvEsia;
    this.tvPushOff = tvPushOff;
    this.tvPushOn = tvPushOn;
    this.unapprovedEmail = unapprovedEmail;
    this.unapprovedEmailIcon = unapprovedEmailIcon;
    this.unapprovedEmailLayout = unapprovedEmailLayout;
    this.userName = userName;
    this.viewEsia = viewEsia;
    this.viewSettingsPush = viewSettingsPush;
  }

  /**
   * When called from a fragment, pass the container as root with attachToRoot false. The container
   * then supplies the root's layout params, and the fragment attaches the returned view itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_profile and returns the binding created for the new root. The
    // type argument only sets the return type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes, so a caller that
   * later adds the view to a container must supply layout params.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * For a view tree that was already inflated from fragment_profile by other means.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
