/*
 * Exposes the four text views of the dialog_meter layout as final fields: a title, a message and
 * two buttons. It offers inflate and bind factories that route through ViewDataBinding with
 * R.layout.dialog_meter. The overloads without a component fetch DataBindingUtil's default and
 * forward to the deprecated ones that take it. DialogMeterBindingImpl supplies the actual views
 * through the protected constructor.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

@SuppressWarnings("unused")
public abstract class DialogMeterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonCancel;

  @NonNull
  public final AppCompatTextView buttonOk;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Parameters follow alphabetical field order, which DialogMeterBindingImpl matches by slot;
   * changing one list without the other puts views in the wrong fields.
   */
  protected DialogMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buttonCancel, AppCompatTextView buttonOk, AppCompatTextView textMessage,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMeterBinding>inflateInternal(inflater, R.layout.dialog_meter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller, usually a dialog, attaches the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMeterBinding>inflateInternal(inflater, R.layout.dialog_meter, null, false, component);
  }

  /**
   * Use when the dialog_meter tree was already inflated elsewhere and only typed view access is
   * needed.
   */
  @NonNull
  public static DialogMeterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMeterBinding)bind(component, view, R.layout.dialog_meter);
  }
}
