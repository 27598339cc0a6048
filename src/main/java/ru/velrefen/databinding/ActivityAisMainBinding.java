/*
 * Declares the typed view holder for the activity_ais_main layout and the static entry points that
 * create it. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and bind ends in the base bind with the same id. The overloads that take no component pass
 * DataBindingUtil's default one. The library then builds the concrete subclass, whose constructor
 * hands the found views to the protected constructor here, which stores them in the public final
 * fields.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.velrefen.R;

public abstract class ActivityAisMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final Button manualButton;

  @NonNull
  public final LinearProgressIndicator progressRegistration;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Parameters follow the field order, so a subclass must pass each view in the matching position
   * or the fields would hold the wrong views.
   */
  protected ActivityAisMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatImageView icon, AppCompatTextView info,
      AppCompatTextView label, Button manualButton, LinearProgressIndicator progressRegistration,
      Button scanButton, Toolbar toolbar, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.icon = icon;
    this.info = info;
    this.label = label;
    this.manualButton = manualButton;
    this.progressRegistration = progressRegistration;
    this.scanButton = scanButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityAisMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAisMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ais_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAisMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAisMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ais_main, null, false, component);
  }

  @NonNull
  public static ActivityAisMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAisMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ais_main, since the binding is looked
    // up by that layout id.
    return (ActivityAisMainBinding)bind(component, view, R.layout.activity_ais_main);
  }
}
