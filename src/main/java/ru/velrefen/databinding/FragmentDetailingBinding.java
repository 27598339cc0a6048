/*
 * Typed handle for the fragment_detailing layout. Its final fields hold a RecyclerView, the
 * ActiveSlidingUpPanel that is the layout root, a RelativeLayout and a swipe-refresh container.
 * Static inflate and bind factories route to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_detailing, and the variants without a component take DataBindingUtil's
 * default. The concrete subclass passes the views into the constructor in parameter order.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.velrefen.R;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;

public abstract class FragmentDetailingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from bindings[0] by the subclass, so this is also the root that getRoot() returns.
   */
  @NonNull
  public final ActiveSlidingUpPanel slidingLayout;

  @NonNull
  public final RelativeLayout slidingParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDetailing;

  /**
   * Each parameter receives a slot from the subclass cast to this type. Changing the order here
   * without changing that super call makes construction fail with ClassCastException.
   */
  protected FragmentDetailingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ActiveSlidingUpPanel slidingLayout, RelativeLayout slidingParent,
      SwipeRefreshLayout swipeRefreshDetailing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.slidingLayout = slidingLayout;
    this.slidingParent = slidingParent;
    this.swipeRefreshDetailing = swipeRefreshDetailing;
  }

  @NonNull
  public static FragmentDetailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters. When attachToRoot is true, the tree is also added to root
    // before returning.
    return ViewDataBinding.<FragmentDetailingBinding>inflateInternal(inflater, R.layout.fragment_detailing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the tree comes back detached.
    return ViewDataBinding.<FragmentDetailingBinding>inflateInternal(inflater, R.layout.fragment_detailing, null, false, component);
  }

  @NonNull
  public static FragmentDetailingBinding bind(@NonNull View view) {
    // Fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_detailing inflation. The cast narrows the library result to
    // this type.
    return (FragmentDetailingBinding)bind(component, view, R.layout.fragment_detailing);
  }
}
