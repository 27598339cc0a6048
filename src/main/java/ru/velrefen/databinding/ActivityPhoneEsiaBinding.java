/*
 * Gives typed access to five views of the phone_esia layout: a MaterialCheckBox, a phone
 * TextInputEditText, an error TextView, an AppCompatTextView licenceMessage and a send Button. All
 * inflate overloads go through ViewDataBinding.inflateInternal with R.layout.activity_phone_esia.
 * All bind overloads go through ViewDataBinding.bind with the same id, and overloads without a
 * component first fetch DataBindingUtil.getDefaultComponent().
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import ru.velrefen.R;

public abstract class ActivityPhoneEsiaBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkPersonalData;

  @NonNull
  public final TextInputEditText editLoginPhone;

  @NonNull
  public final TextView enterPhoneError;

  @NonNull
  public final AppCompatTextView licenceMessage;

  @NonNull
  public final Button sendButton;

  /**
   * The five views arrive from the subclass in this fixed order. Two are TextView-based
   * (enterPhoneError and licenceMessage), so a swapped argument would compile silently.
   */
  protected ActivityPhoneEsiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkPersonalData, TextInputEditText editLoginPhone, TextView enterPhoneError, AppCompatTextView licenceMessage, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkPersonalData = checkPersonalData;
    this.editLoginPhone = editLoginPhone;
    this.enterPhoneError = enterPhoneError;
    this.licenceMessage = licenceMessage;
    this.sendButton = sendButton;
  }

  @NonNull
  public static ActivityPhoneEsiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot decides whether the tree is added to it or only takes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneEsiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneEsiaBinding>inflateInternal(inflater, R.layout.activity_phone_esia, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneEsiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneEsiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller adds the returned root to a parent.
    return ViewDataBinding.<ActivityPhoneEsiaBinding>inflateInternal(inflater, R.layout.activity_phone_esia, null, false, component);
  }

  @NonNull
  public static ActivityPhoneEsiaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneEsiaBinding bind(@NonNull View view, @Nullable Object component) {
    // For an already inflated view from R.layout.activity_phone_esia; the cast yields this binding
    // type.
    return (ActivityPhoneEsiaBinding)bind(component, view, R.layout.activity_phone_esia);
  }
}
