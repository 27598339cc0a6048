/*
 * Typed handle for the fragment_meter_history layout. Its final fields hold the app bar, a back
 * image, the meter image, the history RecyclerView, a swipe-refresh container, two AppCompat text
 * views for the meter's name and number, and a toolbar title. The static inflate and bind
 * factories resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_meter_history, and the overloads without a component take DataBindingUtil's
 * default. A concrete subclass passes the views into the constructor in parameter order.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.velrefen.R;

public abstract class FragmentMeterHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarAddress;

  @NonNull
  public final AppCompatImageView buttonBack;

  /**
   * buttonBack and imageMeter are both AppCompatImageView. Only the position in the constructor
   * call decides which view each field gets.
   */
  @NonNull
  public final AppCompatImageView imageMeter;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * textMeterName and textMeterNumber are both AppCompatTextView, so a mix-up in argument order
   * would not fail at runtime.
   */
  @NonNull
  public final AppCompatTextView textMeterName;

  @NonNull
  public final AppCompatTextView textMeterNumber;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Eight views arrive after the component, root and local field count. _localFieldCount goes to
   * ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected FragmentMeterHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarAddress, AppCompatImageView buttonBack, AppCompatImageView imageMeter,
      RecyclerView recyclerViewHistory, SwipeRefreshLayout swipeRefreshLayout,
      AppCompatTextView textMeterName, AppCompatTextView textMeterNumber, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarAddress = appbarAddress;
    this.buttonBack = buttonBack;
    this.imageMeter = imageMeter;
    this.recyclerViewHistory = recyclerViewHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textMeterName = textMeterName;
    this.textMeterNumber = textMeterNumber;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentMeterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. When attachToRoot is true, the tree is also added to root
    // before it is returned.
    return ViewDataBinding.<FragmentMeterHistoryBinding>inflateInternal(inflater, R.layout.fragment_meter_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached.
    return ViewDataBinding.<FragmentMeterHistoryBinding>inflateInternal(inflater, R.layout.fragment_meter_history, null, false, component);
  }

  @NonNull
  public static FragmentMeterHistoryBinding bind(@NonNull View view) {
    // Fills in the default component for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeterHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_meter_history inflation. The cast narrows the
    // library's general result to this binding type.
    return (FragmentMeterHistoryBinding)bind(component, view, R.layout.fragment_meter_history);
  }
}
