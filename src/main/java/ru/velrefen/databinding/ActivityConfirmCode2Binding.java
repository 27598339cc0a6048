/*
 * Gives typed access to the views of the activity_confirm_code2 layout. The constructor stores one
 * reference for each identified view. The static factories either inflate that layout or wrap a
 * root view that is already inflated. Every path ends in the data binding library's
 * inflateInternal or bind with R.layout.activity_confirm_code2. The non-deprecated overloads only
 * add DataBindingUtil.getDefaultComponent() before delegating. Instances come from
 * ActivityConfirmCode2BindingImpl, which hands the views over in a fixed order.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;
import ru.velrefen.app.widgets.PinView;

public abstract class ActivityConfirmCode2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView mesRepeat;

  @NonNull
  public final PinView pinPass;

  @NonNull
  public final TextView repeatButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The view parameters must stay in the order ActivityConfirmCode2BindingImpl reads them from its
   * bindings array, slots 1 to 6. _localFieldCount is the number of observable fields the base
   * class tracks.
   */
  protected ActivityConfirmCode2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView header, TextView mesRepeat, PinView pinPass, TextView repeatButton, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.header = header;
    this.mesRepeat = mesRepeat;
    this.pinPass = pinPass;
    this.repeatButton = repeatButton;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityConfirmCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityConfirmCode2Binding>inflateInternal(inflater, R.layout.activity_confirm_code2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityConfirmCode2Binding>inflateInternal(inflater, R.layout.activity_confirm_code2, null, false, component);
  }

  @NonNull
  public static ActivityConfirmCode2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmCode2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_confirm_code2 inflation.
    return (ActivityConfirmCode2Binding)bind(component, view, R.layout.activity_confirm_code2);
  }
}
