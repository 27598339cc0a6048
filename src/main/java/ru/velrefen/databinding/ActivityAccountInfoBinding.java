/*
 * Typed view holder for the activity_account_info layout, built on the AndroidX data binding
 * ViewDataBinding base. The protected constructor fills one final field for each wired view, and
 * ActivityAccountInfoBindingImpl extends this abstract class to cast the mapped views into that
 * constructor. The static inflate and bind entry points all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_account_info. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;

public abstract class ActivityAccountInfoBinding extends ViewDataBinding {
  /**
   * account, accountHint and accountLayout form one input group of EditText, TextView and Material
   * TextInputLayout. period and sum repeat the same three-field shape.
   */
  @NonNull
  public final EditText account;

  @NonNull
  public final TextView accountHint;

  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final TextView defaultHeader;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText period;

  @NonNull
  public final TextView periodHint;

  @NonNull
  public final TextInputLayout periodLayout;

  @NonNull
  public final AppCompatTextView skipButton;

  /**
   * slidingLayout is the root view (slot 0 in the Impl), a custom ActiveSlidingUpPanel. It is
   * distinct from the RelativeLayout slidingParent.
   */
  @NonNull
  public final ActiveSlidingUpPanel slidingLayout;

  @NonNull
  public final RelativeLayout slidingParent;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout statusParent;

  @NonNull
  public final EditText sum;

  @NonNull
  public final TextView sumHint;

  @NonNull
  public final TextInputLayout sumLayout;

  /**
   * Fields are assigned in parameter order, so a subclass must pass its views in exactly this
   * sequence. _localFieldCount goes straight to ViewDataBinding, and the Impl passes 0.
   */
  protected ActivityAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, TextView accountHint, TextInputLayout accountLayout, TextView defaultHeader,
      Button nextButton, EditText period, TextView periodHint, TextInputLayout periodLayout,
      AppCompatTextView skipButton, ActiveSlidingUpPanel slidingLayout,
      RelativeLayout slidingParent, TextView status, ImageView statusIcon,
      LinearLayout statusParent, EditText sum, TextView sumHint, TextInputLayout sumLayout) {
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
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, following LayoutInflater.inflate's rules
    // for the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountInfoBinding>inflateInternal(inflater, R.layout.activity_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the result is detached and the caller
    // places getRoot() into a hierarchy itself.
    return ViewDataBinding.<ActivityAccountInfoBinding>inflateInternal(inflater, R.layout.activity_account_info, null, false, component);
  }

  public static ActivityAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_account_info hierarchy; bind looks it up by that
    // layout id, and the result is cast to this type.
    return (ActivityAccountInfoBinding)bind(component, view, R.layout.activity_account_info);
  }
}
