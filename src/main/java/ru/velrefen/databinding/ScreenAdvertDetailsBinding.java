/*
 * Gives callers typed, non-null references to the views of the advert details screen. Static
 * factories produce a binding either by inflating R.layout.screen_advert_details or by attaching
 * to a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and end in the deprecated component overloads, which hand
 * the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. View references arrive
 * only through the protected constructor and are final, so they stay fixed for the binding's life.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ru.velrefen.R;

/**
 * Abstract, so instances come from the inflate and bind factories rather than from direct
 * construction.
 */
public abstract class ScreenAdvertDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView advertDate;

  @NonNull
  public final WebView advertDescription;

  @NonNull
  public final Button advertService;

  @NonNull
  public final WebView advertTitle;

  @NonNull
  public final ConstraintLayout buttonOpenAdditionInfo;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout commentsContainer;

  @NonNull
  public final AppCompatTextView commentsText;

  @NonNull
  public final AppCompatImageView imageAdditionInfo;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout slidingParent;

  @NonNull
  public final AppCompatTextView textAdditionInfo;

  /**
   * Typed only as View, so container-specific calls need a cast.
   */
  @NonNull
  public final View toolbarContainer;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; every view argument
   * must already be resolved by the caller.
   */
  protected ScreenAdvertDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView advertDate, WebView advertDescription, Button advertService,
      WebView advertTitle, ConstraintLayout buttonOpenAdditionInfo,
      LinearLayout buttonsContainer, LinearLayout commentsContainer,
      AppCompatTextView commentsText, AppCompatImageView imageAdditionInfo,
      LinearLayout newsContainer, ProgressBar progress, SlidingUpPanelLayout slidingLayout,
      RelativeLayout slidingParent, AppCompatTextView textAdditionInfo, View toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order is free, but argument order is not: advertDescription and advertTitle are
    // both WebView, so swapping them in a caller's super call passes every cast and silently
    // exchanges the two views.
    this.advertDate = advertDate;
    this.advertDescription = advertDescription;
    this.advertService = advertService;
    this.advertTitle = advertTitle;
    this.buttonOpenAdditionInfo = buttonOpenAdditionInfo;
    this.buttonsContainer = buttonsContainer;
    this.commentsContainer = commentsContainer;
    this.commentsText = commentsText;
    this.imageAdditionInfo = imageAdditionInfo;
    this.newsContainer = newsContainer;
    this.progress = progress;
    this.slidingLayout = slidingLayout;
    this.slidingParent = slidingParent;
    this.textAdditionInfo = textAdditionInfo;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ScreenAdvertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with
    // attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenAdvertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the base class returns the binding built for
    // that tree.
    return ViewDataBinding.<ScreenAdvertDetailsBinding>inflateInternal(inflater, R.layout.screen_advert_details, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenAdvertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is attached
    // nowhere; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenAdvertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScreenAdvertDetailsBinding>inflateInternal(inflater, R.layout.screen_advert_details, null, false, component);
  }

  public static ScreenAdvertDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenAdvertDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from screen_advert_details; the layout id lets the base class choose the
    // binding, and the result is cast to this type.
    return (ScreenAdvertDetailsBinding)bind(component, view, R.layout.screen_advert_details);
  }
}
