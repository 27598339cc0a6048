/*
 * Exposes the image and message views of the dialog_meter_with_mark layout as final fields. Its
 * inflate and bind factories call into ViewDataBinding with R.layout.dialog_meter_with_mark, and
 * the overloads without a component first fetch DataBindingUtil's default.
 * DialogMeterWithMarkBindingImpl locates the two views and passes them to the protected
 * constructor.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

@SuppressWarnings("unused")
public abstract class DialogMeterWithMarkBinding extends ViewDataBinding {
  /**
   * A plain ImageView rather than an AppCompat one, matching the cast in the subclass.
   */
  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final AppCompatTextView textMessage;

  /**
   * dialogImage comes before textMessage because parameters are in alphabetical field order; the
   * subclass passes its slots in that order.
   */
  protected DialogMeterWithMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogImage, AppCompatTextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogImage = dialogImage;
    this.textMessage = textMessage;
  }

  @NonNull
  public static DialogMeterWithMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so every inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeterWithMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMeterWithMarkBinding>inflateInternal(inflater, R.layout.dialog_meter_with_mark, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMeterWithMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeterWithMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<DialogMeterWithMarkBinding>inflateInternal(inflater, R.layout.dialog_meter_with_mark, null, false, component);
  }

  @NonNull
  public static DialogMeterWithMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeterWithMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind creating the binding registered for R.layout.dialog_meter_with_mark.
    return (DialogMeterWithMarkBinding)bind(component, view, R.layout.dialog_meter_with_mark);
  }
}
