/*
 * Gives typed access to eleven views of the login-with-password layout. These are a back
 * ImageView, an error TextView, a forgot-password TextView, login and password fields with their
 * TextInputLayouts, a next Button, a LinearProgressIndicator, an ActiveSlidingUpPanel and a
 * RelativeLayout. The concrete subclass supplies the ActiveSlidingUpPanel as the root view, which
 * is why it is a named field here. All inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.activity_login_password, and all bind overloads reach ViewDataBinding.bind.
 * Component-less overloads pass DataBindingUtil.getDefaultComponent().
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;

public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextInputEditText login;

  @NonNull
  public final TextInputLayout loginLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final LinearProgressIndicator progressRegistration;

  @NonNull
  public final ActiveSlidingUpPanel slidingLayout;

  @NonNull
  public final RelativeLayout slidingParent;

  /**
   * The parameter order must match the order in which the subclass passes its cast slots. Swapping
   * two views of the same type, such as login and password or loginLayout and passwordLayout,
   * would still compile but would store the wrong views.
   */
  protected ActivityLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView error, TextView forgotPassword, TextInputEditText login, TextInputLayout loginLayout, Button nextButton, TextInputEditText password, TextInputLayout passwordLayout, LinearProgressIndicator progressRegistration, ActiveSlidingUpPanel slidingLayout, RelativeLayout slidingParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.error = error;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.loginLayout = loginLayout;
    this.nextButton = nextButton;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.progressRegistration = progressRegistration;
    this.slidingLayout = slidingLayout;
    this.slidingParent = slidingParent;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the panel tree is added to root; with false,
    // root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent; the caller attaches the returned root.
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, null, false, component);
  }

  @NonNull
  public static ActivityLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout; the result is cast to this binding
    // type.
    return (ActivityLoginPasswordBinding)bind(component, view, R.layout.activity_login_password);
  }
}
