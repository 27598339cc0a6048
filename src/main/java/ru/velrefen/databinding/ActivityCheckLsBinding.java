/*
 * Declares the typed view holder for the activity_check_ls layout and its static factories. It
 * holds the same period, account and sum input groups as the verification layout, plus a toolbar,
 * a back button, a progress indicator, a scroll view and an error area. The inflate overloads end
 * in ViewDataBinding.inflateInternal with the layout id, and bind ends in the base bind with that
 * id, defaulting to DataBindingUtil's default component. The library constructs the concrete
 * subclass, which hands the found views to the protected constructor to store.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;

public abstract class ActivityCheckLsBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final AppCompatTextView accountHint;

  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView buttonRequestConnection;

  @NonNull
  public final AppCompatTextView defaultHeader;

  @NonNull
  public final TextView errorText;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupError;

  @NonNull
  public final ImageView icIm;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View layoutErr;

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
   * The concrete binding takes this view from slot 0, so it is the layout root.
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
  public final TextView toolbarTitle;

  /**
   * Parameters come in alphabetical field order and each is stored unchanged; the concrete
   * subclass passes 0 observed fields.
   */
  protected ActivityCheckLsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, AppCompatTextView accountHint, TextInputLayout accountLayout,
      ImageView btnBack, AppCompatTextView buttonRequestConnection,
      AppCompatTextView defaultHeader, TextView errorText, Group groupError, ImageView icIm,
      View layoutErr, Button nextButton, EditText period, AppCompatTextView periodHint,
      TextInputLayout periodLayout, LinearProgressIndicator progressRegistration,
      NestedScrollView scrollView, ActiveSlidingUpPanel slidingLayout, RelativeLayout slidingParent,
      EditText sum, AppCompatTextView sumHint, TextInputLayout sumLayout, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountHint = accountHint;
    this.accountLayout = accountLayout;
    this.btnBack = btnBack;
    this.buttonRequestConnection = buttonRequestConnection;
    this.defaultHeader = defaultHeader;
    this.errorText = errorText;
    this.groupError = groupError;
    this.icIm = icIm;
    this.layoutErr = layoutErr;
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
  }

  @NonNull
  public static ActivityCheckLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_ls, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckLsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_ls, null, false, component);
  }

  @NonNull
  public static ActivityCheckLsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckLsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy of activity_check_ls and casts the returned binding to this
    // type.
    return (ActivityCheckLsBinding)bind(component, view, R.layout.activity_check_ls);
  }
}
