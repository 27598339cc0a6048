/*
 * Typed holder for the nine views of the activity_set_email layout, such as the email input with
 * its TextInputLayout, the send button, the back icon and a linear progress indicator. Subclasses
 * find the views and pass them to the protected constructor, which stores each one in a final
 * field. The static inflate and bind overloads all resolve R.layout.activity_set_email through
 * ViewDataBinding. Those without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class ActivitySetEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView hintEmail;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearProgressIndicator progressRegistration;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView textPrivacyRule;

  @NonNull
  public final View viewEmpty;

  /**
   * Arguments arrive in the same order as the fields declared above, and each is assigned exactly
   * once. _localFieldCount is the number of observable fields the binding watches.
   */
  protected ActivitySetEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextInputEditText email, TextInputLayout emailLayout, TextView hintEmail, TextView label, LinearProgressIndicator progressRegistration, Button sendButton, TextView textPrivacyRule, View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.email = email;
    this.emailLayout = emailLayout;
    this.hintEmail = hintEmail;
    this.label = label;
    this.progressRegistration = progressRegistration;
    this.sendButton = sendButton;
    this.textPrivacyRule = textPrivacyRule;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static ActivitySetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root at once. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetEmailBinding>inflateInternal(inflater, R.layout.activity_set_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to add the returned root to a hierarchy.
    return ViewDataBinding.<ActivitySetEmailBinding>inflateInternal(inflater, R.layout.activity_set_email, null, false, component);
  }

  @NonNull
  public static ActivitySetEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_set_email instead of inflating a new one.
    return (ActivitySetEmailBinding)bind(component, view, R.layout.activity_set_email);
  }
}
