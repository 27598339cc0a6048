/*
 * Declares the typed view holder for the activity_auth_user_verification layout and the static
 * ways to create it. Three input groups, period, account and sum, each get an EditText, a hint
 * text and a TextInputLayout, alongside status, header, button and sliding-panel views. The
 * inflate overloads end in ViewDataBinding.inflateInternal with the layout id, and bind ends in
 * the base bind with that id; both use DataBindingUtil's default component when none is given. The
 * library then constructs the concrete subclass, which passes the found views to the protected
 * constructor.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;

public abstract class ActivityAuthUserVerificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final AppCompatTextView accountHint;

  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final AppCompatTextView defaultHeader;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText period;

  @NonNull
  public final AppCompatTextView periodHint;

  @NonNull
  public final TextInputLayout periodLayout;

  @NonNull
  public final AppCompatTextView skipButton;

  /**
   * A sliding panel widget from this app; the concrete binding takes it from slot 0, so it is the
   * layout's root view.
   */
  @NonNull
  public final ActiveSlidingUpPanel slidingLayout;

  @NonNull
  public final RelativeLayout slidingParent;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final LinearLayout statusParent;

  @NonNull
  public final EditText sum;

  @NonNull
  public final AppCompatTextView sumHint;

  @NonNull
  public final TextInputLayout sumLayout;

  /**
   * _localFieldCount is the number of observed fields the base tracks, and the concrete subclass
   * passes 0. The view parameters follow alphabetical field order, not layout order.
   */
  protected ActivityAuthUserVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText account, AppCompatTextView accountHint,
      TextInputLayout accountLayout, AppCompatTextView defaultHeader, Button nextButton,
      EditText period, AppCompatTextView periodHint, TextInputLayout periodLayout,
      AppCompatTextView skipButton, ActiveSlidingUpPanel slidingLayout,
      RelativeLayout slidingParent, AppCompatTextView status, AppCompatImageView statusIcon,
      LinearLayout statusParent, EditText sum, AppCompatTextView sumHint,
      TextInputLayout sumLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountHint = accountHint;
    this.accountLayout = accountLayout;
    this.defaultHeader = defaultHeader;
    this.nextButton = nextButton;
    this.period = period;
    this.periodHint = periodHint;
    this.periodLayout = periodLayout;
    this.skipButton = skipButton;
    this.slidingLayout = slidingLayout;
    this.slidingParent = slidingParent;
    this.status = status;
    this.statusIcon = statusIcon;
    this.statusParent = statusParent;
    this.sum = sum;
    this.sumHint = sumHint;
    this.sumLayout = sumLayout;
  }

  @NonNull
  public static ActivityAuthUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_user_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthUserVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the layout's root is not attached anywhere and the caller must add
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_user_verification, null, false, component);
  }

  @NonNull
  public static ActivityAuthUserVerificationBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthUserVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAuthUserVerificationBinding)bind(component, view, R.layout.activity_auth_user_verification);
  }
}
