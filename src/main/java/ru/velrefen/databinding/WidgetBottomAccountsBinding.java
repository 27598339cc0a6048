/*
 * Exposes the five named views of the widget_bottom_accounts layout, among them a LinearLayout
 * container, as non-null fields, and gives static inflate and bind factories. Inflating goes
 * through ViewDataBinding.inflateInternal with that layout id, and binding goes through
 * ViewDataBinding.bind. The no-component overloads fill in DataBindingUtil.getDefaultComponent().
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

/**
 * Abstract; the factories return the concrete subclass that maps this layout.
 */
public abstract class WidgetBottomAccountsBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  /**
   * A LinearLayout held directly, so callers can add or remove child views in it.
   */
  @NonNull
  public final LinearLayout addressesContainer;

  /**
   * declineButton is an AppCompatTextView, not a Button like acceptButton; code that treats both
   * alike must accept that type.
   */
  @NonNull
  public final AppCompatTextView declineButton;

  @NonNull
  public final RelativeLayout dragPanel;

  @NonNull
  public final TextView header;

  /**
   * Fields are assigned once from the subclass's cast views, in this order.
   */
  protected WidgetBottomAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, LinearLayout addressesContainer,
      AppCompatTextView declineButton, RelativeLayout dragPanel, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.addressesContainer = addressesContainer;
    this.declineButton = declineButton;
    this.dragPanel = dragPanel;
    this.header = header;
  }

  /**
   * Inflates into root's parameters, attaching only when attachToRoot is true.
   */
  @NonNull
  public static WidgetBottomAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetBottomAccountsBinding>inflateInternal(inflater, R.layout.widget_bottom_accounts, root, attachToRoot, component);
  }

  /**
   * Passes null and false on, so the result has no parent until the caller adds it.
   */
  @NonNull
  public static WidgetBottomAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetBottomAccountsBinding>inflateInternal(inflater, R.layout.widget_bottom_accounts, null, false, component);
  }

  /**
   * Expects a view inflated from widget_bottom_accounts.
   */
  @NonNull
  public static WidgetBottomAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetBottomAccountsBinding)bind(component, view, R.layout.widget_bottom_accounts);
  }
}
