/*
 * Exposes the views of the dialog_meter_selecting_address layout: a title, a RadioGroup for the
 * address list, and cancel and OK text buttons. Static factories inflate that layout or bind an
 * existing tree by calling into ViewDataBinding with R.layout.dialog_meter_selecting_address. The
 * overloads without a component use DataBindingUtil's default, and the concrete views come from
 * DialogMeterSelectingAddressBindingImpl through the protected constructor.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

@SuppressWarnings("unused")
public abstract class DialogMeterSelectingAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonCancel;

  @NonNull
  public final AppCompatTextView buttonOk;

  /**
   * Options are added at runtime by calling code, since the binding only holds the group itself.
   */
  @NonNull
  public final RadioGroup radioGroupAddressList;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Arguments arrive in alphabetical field order, not layout order, so the subclass must pass its
   * slots in that same sequence.
   */
  protected DialogMeterSelectingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView buttonCancel, AppCompatTextView buttonOk,
      RadioGroup radioGroupAddressList, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.radioGroupAddressList = radioGroupAddressList;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogMeterSelectingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeterSelectingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMeterSelectingAddressBinding>inflateInternal(inflater, R.layout.dialog_meter_selecting_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMeterSelectingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeterSelectingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root view is returned detached for the caller to place, for
    // example as dialog content.
    return ViewDataBinding.<DialogMeterSelectingAddressBinding>inflateInternal(inflater, R.layout.dialog_meter_selecting_address, null, false, component);
  }

  @NonNull
  public static DialogMeterSelectingAddressBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeterSelectingAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogMeterSelectingAddressBinding)bind(component, view, R.layout.dialog_meter_selecting_address);
  }
}
