/*
 * Exposes the drag panel and the RecyclerView of the widget_bottom_months_picker layout as typed
 * fields. Callers either inflate the layout through a static inflate overload or wrap an existing
 * view with bind. Each path ends in ViewDataBinding with this layout's id and either the given
 * DataBindingComponent or the app-wide default one.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;

public abstract class WidgetBottomMonthsPickerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dragPanel;

  @NonNull
  public final RecyclerView list;

  /**
   * Only stores the two views that the subclass looked up in the inflated tree.
   */
  protected WidgetBottomMonthsPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout dragPanel, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragPanel = dragPanel;
    this.list = list;
  }

  @NonNull
  public static WidgetBottomMonthsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default component was set, and these overloads
    // pass that null on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomMonthsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the inflated view is added to
    // root only when the flag is true.
    return ViewDataBinding.<WidgetBottomMonthsPickerBinding>inflateInternal(inflater, R.layout.widget_bottom_months_picker, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetBottomMonthsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomMonthsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached and has no parent layout
    // parameters.
    return ViewDataBinding.<WidgetBottomMonthsPickerBinding>inflateInternal(inflater, R.layout.widget_bottom_months_picker, null, false, component);
  }

  public static WidgetBottomMonthsPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBottomMonthsPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of creating one; the cast expects
    // that view's binding to belong to this layout.
    return (WidgetBottomMonthsPickerBinding)bind(component, view, R.layout.widget_bottom_months_picker);
  }
}
