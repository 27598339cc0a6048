/*
 * Typed holder for the item_dashboard_advert layout: an ImageView, a WebView used for the advert
 * title and a MaterialCardView, plus an Advert kept in mItem. Subclasses pass the views to the
 * protected constructor and implement setItem, and getItem returns whatever was last stored. The
 * inflate and bind overloads all resolve R.layout.item_dashboard_advert through ViewDataBinding,
 * forwarding DataBindingUtil.getDefaultComponent() when no component is given.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ru.velrefen.R;
import ru.velrefen.modern.data.model.Advert;

public abstract class ItemDashboardAdvertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView advertImage;

  @NonNull
  public final WebView advertTitle;

  @NonNull
  public final MaterialCardView rootCard;

  @Bindable
  protected Advert mItem;

  protected ItemDashboardAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView advertImage, WebView advertTitle, MaterialCardView rootCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertImage = advertImage;
    this.advertTitle = advertTitle;
    this.rootCard = rootCard;
  }

  /**
   * Accepts null as well as an Advert, and the subclass decides how the value reaches mItem.
   */
  public abstract void setItem(@Nullable Advert item);

  @Nullable
  public Advert getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDashboardAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardAdvertBinding>inflateInternal(inflater, R.layout.item_dashboard_advert, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDashboardAdvertBinding)bind(component, view, R.layout.item_dashboard_advert);
  }
}
