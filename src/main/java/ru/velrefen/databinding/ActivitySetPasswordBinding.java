/*
 * Gives typed, non-null references to the views of the activity_set_password layout, plus static
 * ways to obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and each bind overload ends in ViewDataBinding.bind with the same id. The object
 * returned is therefore the concrete subclass that maps this layout. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The view fields are set once in the
 * constructor and never change afterwards.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

/**
 * Abstract, so callers depend only on the view fields below. The constructor is protected, so
 * instances come from the static factories.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final LinearProgressIndicator progressRegistration;

  /**
   * Each of the three rules has two separate views, a plain one and an ...Active one, held as
   * distinct fields; code that changes one rule's look has both to consider.
   */
  @NonNull
  public final AppCompatTextView ruleFirst;

  @NonNull
  public final AppCompatTextView ruleFirstActive;

  @NonNull
  public final AppCompatTextView ruleSecond;

  @NonNull
  public final AppCompatTextView ruleSecondActive;

  @NonNull
  public final AppCompatTextView ruleThird;

  @NonNull
  public final AppCompatTextView ruleThirdActive;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores each passed view in its matching final field. The first three arguments go unchanged to
   * ViewDataBinding, and the subclass supplies the views from its mapping result, cast in this
   * parameter order.
   */
  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, AppCompatTextView error, AppCompatTextView label, Button nextButton,
      TextInputEditText password, TextInputLayout passwordLayout,
      LinearProgressIndicator progressRegistration, AppCompatTextView ruleFirst,
      AppCompatTextView ruleFirstActive, AppCompatTextView ruleSecond,
      AppCompatTextView ruleSecondActive, AppCompatTextView ruleThird,
      AppCompatTextView ruleThirdActive, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.error = error;
    this.label = label;
    this.nextButton = nextButton;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.progressRegistration = progressRegistration;
    this.ruleFirst = ruleFirst;
    this.ruleFirstActive = ruleFirstActive;
    this.ruleSecond = ruleSecond;
    this.ruleSecondActive = ruleSecondActive;
    this.ruleThird = ruleThird;
    this.ruleThirdActive = ruleThirdActive;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Inflates with the default component. The layout takes root's layout parameters and is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the delegate passes a null root and false for attaching, so the
   * caller must place the returned root view in a hierarchy itself, as an activity does with
   * setContentView.
   */
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  /**
   * For a view that already shows this layout. The cast in the component overload assumes the
   * binding found for the view belongs to activity_set_password.
   */
  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
