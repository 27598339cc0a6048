/*
 * Holds typed, non-null references to the views of the fragment_meters layout and offers the
 * static inflate and bind entry points that produce them. inflate builds the tree from
 * R.layout.fragment_meters, and bind wraps a tree that is already inflated. Both go through
 * ViewDataBinding, which creates the concrete implementation. That implementation finds each view
 * and passes it to the protected constructor. Every field is final and set only there, so one
 * binding stays tied to one view tree.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.velrefen.R;
import ru.velrefen.app.widgets.EmptyScreenWidget;

/**
 * Abstract, so only the implementation subclass can call the constructor, because it knows where
 * each view sits in the tree. Callers hold this type.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMetersBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, and the constructor takes its views in that same order. The
   * implementation passes them by position, so adding or removing a view means changing both lists
   * together.
   */
  @NonNull
  public final AppBarLayout appbarAddress;

  @NonNull
  public final AppCompatImageView buttonAddressSelecting;

  @NonNull
  public final AppCompatTextView buttonEditMeterList;

  @NonNull
  public final AppCompatImageView buttonFlashlight;

  @NonNull
  public final MaterialButton buttonReturnMainAddress;

  @NonNull
  public final EmptyScreenWidget emptyScreen;

  @NonNull
  public final HorizontalScrollView horizontalViewMeterTypes;

  @NonNull
  public final LinearLayout layoutProfileNotVerified;

  @NonNull
  public final RecyclerView recyclerViewMeters;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMeters;

  @NonNull
  public final AppCompatTextView textAddressSelected;

  /**
   * Typed as plain View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View verificationScreen;

  @NonNull
  public final Button verify;

  @NonNull
  public final LinearLayout viewEmptyList;

  @NonNull
  public final NestedScrollView viewsLocationInfo;

  @NonNull
  public final LinearLayout viewsMeterType;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks. The implementation passes 0.
   */
  protected FragmentMetersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarAddress, AppCompatImageView buttonAddressSelecting,
      AppCompatTextView buttonEditMeterList, AppCompatImageView buttonFlashlight,
      MaterialButton buttonReturnMainAddress, EmptyScreenWidget emptyScreen,
      HorizontalScrollView horizontalViewMeterTypes, LinearLayout layoutProfileNotVerified,
      RecyclerView recyclerViewMeters, SwipeRefreshLayout swipeRefreshMeters,
      AppCompatTextView textAddressSelected, View verificationScreen, Button verify,
      LinearLayout viewEmptyList, NestedScrollView viewsLocationInfo, LinearLayout viewsMeterType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarAddress = appbarAddress;
    this.buttonAddressSelecting = buttonAddressSelecting;
    this.buttonEditMeterList = buttonEditMeterList;
    this.buttonFlashlight = buttonFlashlight;
    this.buttonReturnMainAddress = buttonReturnMainAddress;
    this.emptyScreen = emptyScreen;
    this.horizontalViewMeterTypes = horizontalViewMeterTypes;
    this.layoutProfileNotVerified = layoutProfileNotVerified;
    this.recyclerViewMeters = recyclerViewMeters;
    this.swipeRefreshMeters = swipeRefreshMeters;
    this.textAddressSelected = textAddressSelected;
    this.verificationScreen = verificationScreen;
    this.verify = verify;
    this.viewEmptyList = viewEmptyList;
    this.viewsLocationInfo = viewsLocationInfo;
    this.viewsMeterType = viewsMeterType;
  }

  /**
   * When called from a fragment, pass the container as root with attachToRoot false. The container
   * then supplies the root's layout params, and the fragment adds the returned view itself.
   */
  @NonNull
  public static FragmentMetersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentMetersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; no check is made at this point.
    return ViewDataBinding.<FragmentMetersBinding>inflateInternal(inflater, R.layout.fragment_meters, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes of the root element, so the
   * caller must set layout params if it adds the view to a container later.
   */
  @NonNull
  public static FragmentMetersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMetersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentMetersBinding>inflateInternal(inflater, R.layout.fragment_meters, null, false, component);
  }

  /**
   * For a tree that was already inflated from fragment_meters by some other means.
   */
  @NonNull
  public static FragmentMetersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMetersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (FragmentMetersBinding)bind(component, view, R.layout.fragment_meters);
  }
}
