/*
 * Holds final references to the seven identified views of activity_enable_otp_auth_factor. Among
 * them are two TextInputEditText fields, a TextInputLayout, a Button and two ImageViews. The
 * static factories either inflate that layout or bind to a root already inflated from it. Each
 * ends in the library's inflateInternal or bind with R.layout.activity_enable_otp_auth_factor.
 * Non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate. The subclass
 * ActivityEnableOtpAuthFactorBindingImpl calls the constructor with views already cast to the
 * declared types.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class ActivityEnableOtpAuthFactorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final TextInputEditText enterCodeInput;

  @NonNull
  public final TextInputLayout enterCodeLayout;

  @NonNull
  public final TextView goToStoreLabel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText otpKeyInput;

  /**
   * Views arrive as bindings slots 1 to 7 of the subclass, in this parameter order. btnBack and
   * copyIcon are both ImageView, so swapping them would compile and quietly cross the references.
   */
  protected ActivityEnableOtpAuthFactorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView copyIcon, TextInputEditText enterCodeInput, TextInputLayout enterCodeLayout, TextView goToStoreLabel, Button nextButton, TextInputEditText otpKeyInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.copyIcon = copyIcon;
    this.enterCodeInput = enterCodeInput;
    this.enterCodeLayout = enterCodeLayout;
    this.goToStoreLabel = goToStoreLabel;
    this.nextButton = nextButton;
    this.otpKeyInput = otpKeyInput;
  }

  @NonNull
  public static ActivityEnableOtpAuthFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnableOtpAuthFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; the view joins it only when attachToRoot is true.
    return ViewDataBinding.<ActivityEnableOtpAuthFactorBinding>inflateInternal(inflater, R.layout.activity_enable_otp_auth_factor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnableOtpAuthFactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnableOtpAuthFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller attaches the returned root.
    return ViewDataBinding.<ActivityEnableOtpAuthFactorBinding>inflateInternal(inflater, R.layout.activity_enable_otp_auth_factor, null, false, component);
  }

  @NonNull
  public static ActivityEnableOtpAuthFactorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnableOtpAuthFactorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view came from activity_enable_otp_auth_factor.
    return (ActivityEnableOtpAuthFactorBinding)bind(component, view, R.layout.activity_enable_otp_auth_factor);
  }
}
