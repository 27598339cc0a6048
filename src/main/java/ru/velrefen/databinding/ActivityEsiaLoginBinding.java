/*
 * Wraps the single identified view of activity_esia_login, a WebView, in a final field set by the
 * constructor. Inflate overloads build the layout, and bind overloads attach to an existing root.
 * Each goes through the library's inflateInternal or bind with R.layout.activity_esia_login. The
 * non-deprecated forms add DataBindingUtil.getDefaultComponent() before delegating.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public abstract class ActivityEsiaLoginBinding extends ViewDataBinding {
  @NonNull
  public final WebView webViewLayout;

  /**
   * webViewLayout comes from slot 1 of the subclass's bindings array.
   */
  protected ActivityEsiaLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewLayout = webViewLayout;
  }

  @NonNull
  public static ActivityEsiaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEsiaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityEsiaLoginBinding>inflateInternal(inflater, R.layout.activity_esia_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEsiaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEsiaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller attaches it.
    return ViewDataBinding.<ActivityEsiaLoginBinding>inflateInternal(inflater, R.layout.activity_esia_login, null, false, component);
  }

  @NonNull
  public static ActivityEsiaLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEsiaLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_esia_login; component may be null.
    return (ActivityEsiaLoginBinding)bind(component, view, R.layout.activity_esia_login);
  }
}
