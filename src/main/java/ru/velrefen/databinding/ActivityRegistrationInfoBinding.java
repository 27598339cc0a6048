/*
 * Gives typed access to 23 views of the activity_registration_info layout. These are a toolbar
 * with title and back button, a progress indicator, a scroll view, an error area, three input
 * blocks, two buttons and a sliding panel with its parent. Each input block (period, account, sum)
 * has a TextInputLayout, an EditText and a hint text. A caller either inflates the layout through
 * the inflate overloads, which pass this layout's id to ViewDataBinding, or calls bind on an
 * existing view; the overloads without a component add DataBindingUtil's default component. The
 * protected constructor receives the views from a concrete subclass and stores each in a final
 * field.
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

public abstract class ActivityRegistrationInfoBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, which is also the order of the constructor
   * parameters and of the subclass's casts. A new view must be inserted at the same position in
   * all three places.
   */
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
   * A ConstraintLayout Group applies visibility to the views it references; it does not hold them
   * as children.
   */
  @NonNull
  public final Group groupError;

  @NonNull
  public final ImageView icIm;

  /**
   * layoutErr is typed as a plain View, so only View methods are available without a cast.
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
  public final TextView toolbarTitle;

  protected ActivityRegistrationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText account, AppCompatTextView accountHint,
      TextInputLayout accountLayout, ImageView btnBack, AppCompatTextView buttonRequestConnection,
      AppCompatTextView defaultHeader, TextView errorText, Group groupError, ImageView icIm,
      View layoutErr, Button nextButton, EditText period, AppCompatTextView periodHint,
      TextInputLayout periodLayout, LinearProgressIndicator progressRegistration,
      NestedScrollView scrollView, ActiveSlidingUpPanel slidingLayout,
      RelativeLayout slidingParent, EditText sum, AppCompatTextView sumHint,
      TextInputLayout sumLayout, Toolbar toolbar, TextView toolbarTitle) {
    // ViewDataBinding keeps the component and root; _localFieldCount sizes its table of observed
    // fields, and the subclass passes 0.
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
  public static ActivityRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit generic
    // argument.
    return ViewDataBinding.<ActivityRegistrationInfoBinding>inflateInternal(inflater, R.layout.activity_registration_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationInfoBinding>inflateInternal(inflater, R.layout.activity_registration_info, null, false, component);
  }

  public static ActivityRegistrationInfoBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRegistrationInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's id, and its result is cast to this layout's binding
    // type.
    return (ActivityRegistrationInfoBinding)bind(component, view, R.layout.activity_registration_info);
  }
}
