/*
 * Typed handle for the fragment_adverts_list layout. Its final fields hold the adverts
 * RecyclerView, the empty-screen widget, the access button, the progress bar, the sliding panel, a
 * RelativeLayout inside it and the swipe-refresh container. The static inflate and bind factories
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.fragment_adverts_list, and the
 * overloads without a component fill in DataBindingUtil's default one. The concrete subclass
 * supplies every view through the constructor, and slidingLayout is also the layout's root view.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ru.velrefen.R;
import ru.velrefen.app.widgets.EmptyScreenWidget;

public abstract class FragmentAdvertsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView advertsList;

  @NonNull
  public final EmptyScreenWidget emptyScreen;

  @NonNull
  public final Button getAccessButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * The subclass passes bindings[0] here, which is the root of the inflated tree, so this field
   * and getRoot() refer to the same view.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout slidingParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass casts each array slot to the matching parameter type. Reordering these parameters
   * without changing that super call makes the casts fail with ClassCastException during
   * construction.
   */
  protected FragmentAdvertsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView advertsList, EmptyScreenWidget emptyScreen, Button getAccessButton,
      ProgressBar progress, SlidingUpPanelLayout slidingLayout, RelativeLayout slidingParent,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertsList = advertsList;
    this.emptyScreen = emptyScreen;
    this.getAccessButton = getAccessButton;
    this.progress = progress;
    this.slidingLayout = slidingLayout;
    this.slidingParent = slidingParent;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentAdvertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. When attachToRoot is true, the inflated tree is also added
    // to root before it is returned.
    return ViewDataBinding.<FragmentAdvertsListBinding>inflateInternal(inflater, R.layout.fragment_adverts_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvertsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and its root's layout_
    // attributes are not applied against any parent.
    return ViewDataBinding.<FragmentAdvertsListBinding>inflateInternal(inflater, R.layout.fragment_adverts_list, null, false, component);
  }

  @NonNull
  public static FragmentAdvertsListBinding bind(@NonNull View view) {
    // Fills in the default component for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvertsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_adverts_list inflation. The cast narrows the library
    // result to this binding type.
    return (FragmentAdvertsListBinding)bind(component, view, R.layout.fragment_adverts_list);
  }
}
