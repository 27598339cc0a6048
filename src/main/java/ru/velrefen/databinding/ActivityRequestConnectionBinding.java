/*
 * Holds typed references to the eleven views of the connection request layout and supplies static
 * factories for R.layout.activity_request_connection. The views are a back ImageView, a send
 * Button, four TextInputEditText fields, four TextInputLayout fields and an address TextView. Each
 * factory reaches the data binding library's inflateInternal or bind, which builds the concrete
 * subclass. That subclass locates the views and passes them to the protected constructor, where
 * every field is assigned once. Callers read and validate the input through these fields directly,
 * since no data variables are bound.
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

public abstract class ActivityRequestConnectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final Button buttonSendRequestConnection;

  /**
   * The editable input fields are TextInputEditText; the text they hold is read by callers, not
   * bound to a model here.
   */
  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  @NonNull
  public final TextView textUserAddress;

  /**
   * TextInputLayout fields are exposed separately from the edit fields, so callers can address
   * them independently.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  /**
   * Parameter order must match the slot order used by the subclass, 1 through 11. Swapping two
   * views of the same type would compile but bind the wrong widgets.
   */
  protected ActivityRequestConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, Button buttonSendRequestConnection, TextInputEditText editEmail, TextInputEditText editLastName, TextInputEditText editName, TextInputEditText editPhoneNumber, TextView textUserAddress, TextInputLayout tilEmail, TextInputLayout tilLastName, TextInputLayout tilName, TextInputLayout tilPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonSendRequestConnection = buttonSendRequestConnection;
    this.editEmail = editEmail;
    this.editLastName = editLastName;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
    this.textUserAddress = textUserAddress;
    this.tilEmail = tilEmail;
    this.tilLastName = tilLastName;
    this.tilName = tilName;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  @NonNull
  public static ActivityRequestConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters; the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityRequestConnectionBinding>inflateInternal(inflater, R.layout.activity_request_connection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root is detached and must be added by the caller.
    return ViewDataBinding.<ActivityRequestConnectionBinding>inflateInternal(inflater, R.layout.activity_request_connection, null, false, component);
  }

  @NonNull
  public static ActivityRequestConnectionBinding bind(@NonNull View view) {
    // Binds to an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_request_connection layout; the generic result is
    // narrowed by the cast.
    return (ActivityRequestConnectionBinding)bind(component, view, R.layout.activity_request_connection);
  }
}
