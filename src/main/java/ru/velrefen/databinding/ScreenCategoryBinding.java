/*
 * Holds typed, non-null references to the views of the category screen and builds itself through
 * static factories tied to R.layout.screen_category. The three-argument and one-argument inflate
 * overloads and the one-argument bind fill in DataBindingUtil.getDefaultComponent() and delegate
 * to their deprecated counterparts, which alone pass the layout id to the base class. Every field
 * is final and set once by the protected constructor.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;

/**
 * Abstract: callers obtain instances from inflate or bind.
 */
public abstract class ScreenCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonOpenFullDescription;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView serviceImage;

  /**
   * Only a plain View, so callers get no image or text API from it without a cast.
   */
  @NonNull
  public final View serviceImageShadow;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final RelativeLayout serviceTitleContainer;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final WebView textDescriptionSubcategory;

  @NonNull
  public final TextView textInvisibleDescriptionSubcategory;

  @NonNull
  public final LinearLayout viewDescriptionSubcategory;

  /**
   * Receives views already resolved by a subclass; _localFieldCount is passed on to the base class
   * unchanged.
   */
  protected ScreenCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonOpenFullDescription, NestedScrollView scrollView,
      ImageView serviceImage, View serviceImageShadow, TextView serviceName, TextView servicePrice,
      RelativeLayout serviceTitleContainer, RecyclerView servicesRecyclerView,
      WebView textDescriptionSubcategory, TextView textInvisibleDescriptionSubcategory,
      LinearLayout viewDescriptionSubcategory) {
    super(_bindingComponent, _root, _localFieldCount);
    // serviceName, servicePrice and textInvisibleDescriptionSubcategory are all TextView, so a
    // caller that passes them in the wrong order gets no cast error, only swapped fields.
    this.buttonOpenFullDescription = buttonOpenFullDescription;
    this.scrollView = scrollView;
    this.serviceImage = serviceImage;
    this.serviceImageShadow = serviceImageShadow;
    this.serviceName = serviceName;
    this.servicePrice = servicePrice;
    this.serviceTitleContainer = serviceTitleContainer;
    this.servicesRecyclerView = servicesRecyclerView;
    this.textDescriptionSubcategory = textDescriptionSubcategory;
    this.textInvisibleDescriptionSubcategory = textInvisibleDescriptionSubcategory;
    this.viewDescriptionSubcategory = viewDescriptionSubcategory;
  }

  @NonNull
  public static ScreenCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false keeps the root detached but gives it layout
    // parameters from that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is paired with inflation here for the parent-taking path.
    return ViewDataBinding.<ScreenCategoryBinding>inflateInternal(inflater, R.layout.screen_category, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the component overload below, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is detached and has no container layout parameters, so the
    // caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ScreenCategoryBinding>inflateInternal(inflater, R.layout.screen_category, null, false, component);
  }

  public static ScreenCategoryBinding bind(@NonNull View view) {
    // For a view already inflated from screen_category; the default component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for the view and layout id; the cast assumes the view
    // came from screen_category.
    return (ScreenCategoryBinding)bind(component, view, R.layout.screen_category);
  }
}
