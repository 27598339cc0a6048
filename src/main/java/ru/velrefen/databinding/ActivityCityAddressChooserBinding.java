/*
 * Typed view holder for the activity_city_address_chooser layout. It keeps final references to a
 * back image, a RecyclerView for the list, an AppCompat SearchView and a title text. The static
 * inflate and bind methods create the concrete binding through ViewDataBinding for that layout id.
 * Overloads without a component forward to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;

public abstract class ActivityCityAddressChooserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * The binding sets no adapter, so the caller must attach one before the list shows items.
   */
  @NonNull
  public final RecyclerView cityAddressList;

  /**
   * This is androidx.appcompat SearchView, not android.widget.SearchView, so listeners must use
   * the AppCompat types.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters follow alphabetical field order, matching bindings[1] to bindings[4] in the Impl.
   */
  protected ActivityCityAddressChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView cityAddressList, SearchView searchView, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cityAddressList = cityAddressList;
    this.searchView = searchView;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityCityAddressChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root and attachToRoot follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityAddressChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class mapped to activity_city_address_chooser, so the
    // result is the Impl subclass.
    return ViewDataBinding.<ActivityCityAddressChooserBinding>inflateInternal(inflater, R.layout.activity_city_address_chooser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityAddressChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityAddressChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and has no parent layout params.
    return ViewDataBinding.<ActivityCityAddressChooserBinding>inflateInternal(inflater, R.layout.activity_city_address_chooser, null, false, component);
  }

  @NonNull
  public static ActivityCityAddressChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityAddressChooserBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_city_address_chooser layout for the cast to hold.
    return (ActivityCityAddressChooserBinding)bind(component, view, R.layout.activity_city_address_chooser);
  }
}
