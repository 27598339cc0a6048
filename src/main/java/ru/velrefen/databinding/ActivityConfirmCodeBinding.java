/*
 * Typed holder for the four identified views of activity_confirm_code, filled through the
 * constructor by ActivityConfirmCodeBindingImpl. The inflate overloads create the layout, and the
 * bind overloads attach to an existing root. All of them reach the library's inflateInternal or
 * bind with R.layout.activity_confirm_code. The non-deprecated ones first add
 * DataBindingUtil.getDefaultComponent().
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;
import ru.velrefen.app.widgets.PinView;

public abstract class ActivityConfirmCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  /**
   * The reference is final, so it is set once by the constructor and never replaced.
   */
  @NonNull
  public final PinView pinPassword;

  @NonNull
  public final TextView repeatButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Argument order mirrors bindings slots 1 to 4 in the subclass: header, pin field, repeat
   * button, cancel button.
   */
  protected ActivityConfirmCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, PinView pinPassword, TextView repeatButton, TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.pinPassword = pinPassword;
    this.repeatButton = repeatButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ActivityConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; it becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityConfirmCodeBinding>inflateInternal(inflater, R.layout.activity_confirm_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is returned detached and the caller must attach it.
    return ViewDataBinding.<ActivityConfirmCodeBinding>inflateInternal(inflater, R.layout.activity_confirm_code, null, false, component);
  }

  @NonNull
  public static ActivityConfirmCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_confirm_code inflation; component may be
    // null.
    return (ActivityConfirmCodeBinding)bind(component, view, R.layout.activity_confirm_code);
  }
}
