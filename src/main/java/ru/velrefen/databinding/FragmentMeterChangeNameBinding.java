/*
 * Typed handle for the fragment_meter_change_name layout. Its final fields hold the app bar, two
 * image buttons, the RecyclerView of names and the selected-address text. Static factories inflate
 * the layout or bind an existing view, always ending in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_meter_change_name. DataBindingUtil's default component fills in where
 * none is given. The concrete subclass fills the fields through the constructor.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.velrefen.R;

public abstract class FragmentMeterChangeNameBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarAddress;

  @NonNull
  public final AppCompatImageView buttonAddressSelecting;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final RecyclerView recyclerViewMeterName;

  @NonNull
  public final AppCompatTextView textAddressSelected;

  /**
   * buttonAddressSelecting and buttonBack share the type AppCompatImageView, so only the
   * subclass's slot choice keeps them apart: slot 4 goes to buttonAddressSelecting and slot 2 to
   * buttonBack. Swapping those two parameters would still compile and run, with the fields
   * pointing at each other's view.
   */
  protected FragmentMeterChangeNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarAddress, AppCompatImageView buttonAddressSelecting,
      AppCompatImageView buttonBack, RecyclerView recyclerViewMeterName,
      AppCompatTextView textAddressSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarAddress = appbarAddress;
    this.buttonAddressSelecting = buttonAddressSelecting;
    this.buttonBack = buttonBack;
    this.recyclerViewMeterName = recyclerViewMeterName;
    this.textAddressSelected = textAddressSelected;
  }

  @NonNull
  public static FragmentMeterChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeterChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. When attachToRoot is true, the inflated tree is also added
    // to root.
    return ViewDataBinding.<FragmentMeterChangeNameBinding>inflateInternal(inflater, R.layout.fragment_meter_change_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeterChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeterChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and its root's layout_
    // attributes are not resolved against a parent.
    return ViewDataBinding.<FragmentMeterChangeNameBinding>inflateInternal(inflater, R.layout.fragment_meter_change_name, null, false, component);
  }

  @NonNull
  public static FragmentMeterChangeNameBinding bind(@NonNull View view) {
    // Fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeterChangeNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_meter_change_name inflation. The cast narrows the
    // result to this binding type.
    return (FragmentMeterChangeNameBinding)bind(component, view, R.layout.fragment_meter_change_name);
  }
}
