/*
 * Holds typed references to the views of the activity_service_info layout, plus static factories
 * that either inflate that layout or attach to a view tree already inflated from it. Each inflate
 * and bind overload without a component argument gets the default DataBindingComponent from
 * DataBindingUtil. It then forwards to the deprecated overload that takes one, which calls into
 * ViewDataBinding with R.layout.activity_service_info. ActivityServiceInfoBindingImpl resolves the
 * views and passes them to the protected constructor, which stores each one in a final field that
 * callers read directly.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;
import ru.velrefen.app.widgets.ItemsCounterView;

/**
 * Abstract because view lookup and dirty-flag state live in ActivityServiceInfoBindingImpl, while
 * every factory here returns this type.
 */
@SuppressWarnings("unused")
public abstract class ActivityServiceInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final ConstraintLayout buttonOpenAdditionInfo;

  /**
   * Declared as plain View, so code that needs a more specific type must cast it.
   */
  @NonNull
  public final View calendarLayout;

  @NonNull
  public final AppCompatTextView contractOfferText;

  @NonNull
  public final Button createRequestButton;

  @NonNull
  public final RelativeLayout debtInfo;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final AppCompatImageView imageAdditionInfo;

  @NonNull
  public final RelativeLayout imagesContainer;

  @NonNull
  public final View imagesScrollerBackground;

  @NonNull
  public final ItemsCounterView itemsCounter;

  @NonNull
  public final AppCompatTextView payDebt;

  @NonNull
  public final AppCompatTextView priceDescription;

  /**
   * A WebView, so its content is loaded through WebView calls rather than set as text.
   */
  @NonNull
  public final WebView serviceDescription;

  @NonNull
  public final LinearLayout serviceInfoContainer;

  @NonNull
  public final AppCompatTextView serviceName;

  @NonNull
  public final View serviceNameBackground;

  @NonNull
  public final LinearLayout servicePriceContainer;

  @NonNull
  public final AppCompatTextView servicePriceValue;

  @NonNull
  public final RelativeLayout serviceTitleContainer;

  @NonNull
  public final View serviceTitleContainerBackground;

  @NonNull
  public final AppCompatImageView serviceTitleIcon;

  @NonNull
  public final RecyclerView severalImagesScroller;

  @NonNull
  public final AppCompatImageView singleImage;

  @NonNull
  public final RelativeLayout singleImageContainer;

  @NonNull
  public final AppCompatTextView textAdditionInfo;

  @NonNull
  public final AppCompatTextView tvMessageForDebtor;

  @NonNull
  public final View viewMessageFoDebtor;

  /**
   * Takes the views in alphabetical order of field name, not layout order, and the subclass
   * reorders its bindings array to match. Adding, removing or renaming a field therefore means
   * changing this parameter list and the subclass's argument list together, or views land in the
   * wrong fields or fail their casts.
   */
  protected ActivityServiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonBack, ConstraintLayout buttonOpenAdditionInfo, View calendarLayout,
      AppCompatTextView contractOfferText, Button createRequestButton, RelativeLayout debtInfo,
      AppCompatImageView iconInfo, AppCompatImageView imageAdditionInfo, RelativeLayout imagesContainer,
      View imagesScrollerBackground, ItemsCounterView itemsCounter, AppCompatTextView payDebt,
      AppCompatTextView priceDescription, WebView serviceDescription, LinearLayout serviceInfoContainer,
      AppCompatTextView serviceName, View serviceNameBackground, LinearLayout servicePriceContainer,
      AppCompatTextView servicePriceValue, RelativeLayout serviceTitleContainer,
      View serviceTitleContainerBackground, AppCompatImageView serviceTitleIcon,
      RecyclerView severalImagesScroller, AppCompatImageView singleImage,
      RelativeLayout singleImageContainer, AppCompatTextView textAdditionInfo,
      AppCompatTextView tvMessageForDebtor, View viewMessageFoDebtor) {
    // ViewDataBinding sizes its table of observed fields from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonOpenAdditionInfo = buttonOpenAdditionInfo;
    this.calendarLayout = calendarLayout;
    this.contractOfferText = contractOfferText;
    this.createRequestButton = createRequestButton;
    this.debtInfo = debtInfo;
    this.iconInfo = iconInfo;
    this.imageAdditionInfo = imageAdditionInfo;
    this.imagesContainer = imagesContainer;
    this.imagesScrollerBackground = imagesScrollerBackground;
    this.itemsCounter = itemsCounter;
    this.payDebt = payDebt;
    this.priceDescription = priceDescription;
    this.serviceDescription = serviceDescription;
    this.serviceInfoContainer = serviceInfoContainer;
    this.serviceName = serviceName;
    this.serviceNameBackground = serviceNameBackground;
    this.servicePriceContainer = servicePriceContainer;
    this.servicePriceValue = servicePriceValue;
    this.serviceTitleContainer = serviceTitleContainer;
    this.serviceTitleContainerBackground = serviceTitleContainerBackground;
    this.serviceTitleIcon = serviceTitleIcon;
    this.severalImagesScroller = severalImagesScroller;
    this.singleImage = singleImage;
    this.singleImageContainer = singleImageContainer;
    this.textAdditionInfo = textAdditionInfo;
    this.tvMessageForDebtor = tvMessageForDebtor;
    this.viewMessageFoDebtor = viewMessageFoDebtor;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityServiceInfoBinding>inflateInternal(inflater, R.layout.activity_service_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceInfoBinding>inflateInternal(inflater, R.layout.activity_service_info, null, false, component);
  }

  /**
   * Attaches to a view tree already inflated from activity_service_info instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityServiceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when bind builds the binding class registered for
    // R.layout.activity_service_info, which is why that layout id is passed.
    return (ActivityServiceInfoBinding)bind(component, view, R.layout.activity_service_info);
  }
}
