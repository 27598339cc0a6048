/*
 * Gives typed, non-null references to the views of the bottom delivery settings widget and static
 * factories tied to R.layout.widget_bottom_delivery_settings. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that pass the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The six view fields are final and
 * set once by the protected constructor.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

/**
 * Abstract; obtain instances through inflate or bind.
 */
public abstract class WidgetBottomDeliverySettingsBinding extends ViewDataBinding {
  @NonNull
  public final EditText deliverEmailInput;

  @NonNull
  public final TextInputLayout deliverEmailLayout;

  @NonNull
  public final RadioButton deliveryByEmailButton;

  @NonNull
  public final RadioButton deliveryByPostButton;

  @NonNull
  public final RelativeLayout dragPanel;

  @NonNull
  public final Button saveButton;

  /**
   * _localFieldCount goes to the base class unchanged; the views must already be resolved.
   */
  protected WidgetBottomDeliverySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText deliverEmailInput, TextInputLayout deliverEmailLayout,
      RadioButton deliveryByEmailButton, RadioButton deliveryByPostButton, RelativeLayout dragPanel,
      Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliverEmailInput = deliverEmailInput;
    this.deliverEmailLayout = deliverEmailLayout;
    // deliveryByEmailButton and deliveryByPostButton are both RadioButton, so swapped arguments
    // pass silently and exchange the two choices.
    this.deliveryByEmailButton = deliveryByEmailButton;
    this.deliveryByPostButton = deliveryByPostButton;
    this.dragPanel = dragPanel;
    this.saveButton = saveButton;
  }

  @NonNull
  public static WidgetBottomDeliverySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only provides layout parameters; true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomDeliverySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id appears here for the parent-taking inflation path.
    return ViewDataBinding.<WidgetBottomDeliverySettingsBinding>inflateInternal(inflater, R.layout.widget_bottom_delivery_settings, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetBottomDeliverySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which uses a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomDeliverySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached; the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<WidgetBottomDeliverySettingsBinding>inflateInternal(inflater, R.layout.widget_bottom_delivery_settings, null, false, component);
  }

  public static WidgetBottomDeliverySettingsBinding bind(@NonNull View view) {
    // Fills in the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBottomDeliverySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from widget_bottom_delivery_settings; the base class
    // resolves the binding from the view and layout id.
    return (WidgetBottomDeliverySettingsBinding)bind(component, view, R.layout.widget_bottom_delivery_settings);
  }
}
