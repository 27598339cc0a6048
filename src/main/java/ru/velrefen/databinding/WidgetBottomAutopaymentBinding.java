/*
 * Provides typed, non-null references to the views of the bottom autopayment widget. Static
 * factories inflate R.layout.widget_bottom_autopayment or attach to a view inflated from it.
 * Component-less overloads supply DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout
 * id. Fields are final and set only by the protected constructor.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

public abstract class WidgetBottomAutopaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout autoPaymentContainer;

  @NonNull
  public final AppCompatTextView autoPaymentDescription;

  @NonNull
  public final EditText autopaymentEmailInput;

  /**
   * The cancel control is an AppCompatTextView, not a Button like saveButton.
   */
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final TextInputLayout deliverEmailLayout;

  @NonNull
  public final RelativeLayout dragPanel;

  @NonNull
  public final AppCompatTextView nextPaymentDate;

  @NonNull
  public final Button saveButton;

  /**
   * Views arrive already resolved; _localFieldCount goes straight to the base class.
   */
  protected WidgetBottomAutopaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout autoPaymentContainer,
      AppCompatTextView autoPaymentDescription, EditText autopaymentEmailInput,
      AppCompatTextView cancelButton, TextInputLayout deliverEmailLayout,
      RelativeLayout dragPanel, AppCompatTextView nextPaymentDate, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // autoPaymentDescription, cancelButton and nextPaymentDate share the AppCompatTextView type,
    // so a misordered caller would swap them with no cast error.
    this.autoPaymentContainer = autoPaymentContainer;
    this.autoPaymentDescription = autoPaymentDescription;
    this.autopaymentEmailInput = autopaymentEmailInput;
    this.cancelButton = cancelButton;
    this.deliverEmailLayout = deliverEmailLayout;
    this.dragPanel = dragPanel;
    this.nextPaymentDate = nextPaymentDate;
    this.saveButton = saveButton;
  }

  @NonNull
  public static WidgetBottomAutopaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters; with true the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomAutopaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only parent-taking path that names the layout id.
    return ViewDataBinding.<WidgetBottomAutopaymentBinding>inflateInternal(inflater, R.layout.widget_bottom_autopayment, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetBottomAutopaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below, which inflates with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomAutopaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached result with no container layout parameters; the caller adds getRoot() to
    // a hierarchy.
    return ViewDataBinding.<WidgetBottomAutopaymentBinding>inflateInternal(inflater, R.layout.widget_bottom_autopayment, null, false, component);
  }

  public static WidgetBottomAutopaymentBinding bind(@NonNull View view) {
    // Default component filled in for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBottomAutopaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the binding from the view and layout id; the cast expects a view from
    // widget_bottom_autopayment.
    return (WidgetBottomAutopaymentBinding)bind(component, view, R.layout.widget_bottom_autopayment);
  }
}
