/*
 * Exposes the views of the widget_bottom_iframe_webview layout as typed fields: a close button, a
 * drag panel, a progress bar, a title text and a WebView. The static inflate overloads create the
 * layout and its binding together. bind instead wraps a view tree that is already inflated. Every
 * path hands this layout's id to ViewDataBinding, with either the given DataBindingComponent or
 * the app-wide default one.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public abstract class WidgetBottomIframeWebviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final FrameLayout dragPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textNameScreen;

  @NonNull
  public final WebView webView;

  /**
   * Only stores the views. The subclass looks them up in the inflated tree and must pass them in
   * this parameter order.
   */
  protected WidgetBottomIframeWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonClose, FrameLayout dragPanel, ProgressBar progressBar,
      AppCompatTextView textNameScreen, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.dragPanel = dragPanel;
    this.progressBar = progressBar;
    this.textNameScreen = textNameScreen;
    this.webView = webView;
  }

  @NonNull
  public static WidgetBottomIframeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default component was set, and that null is
    // passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomIframeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it; a null root gives no parent parameters at all.
    return ViewDataBinding.<WidgetBottomIframeWebviewBinding>inflateInternal(inflater, R.layout.widget_bottom_iframe_webview, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetBottomIframeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomIframeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the layout's root view stays detached and has no
    // parent layout parameters.
    return ViewDataBinding.<WidgetBottomIframeWebviewBinding>inflateInternal(inflater, R.layout.widget_bottom_iframe_webview, null, false, component);
  }

  public static WidgetBottomIframeWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBottomIframeWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than creating a new one; the cast
    // expects the binding found for that view to belong to this layout.
    return (WidgetBottomIframeWebviewBinding)bind(component, view, R.layout.widget_bottom_iframe_webview);
  }
}
