/*
 * Gives typed access to the four views of the QR scanner layout: a camera error view, a
 * manual-input Button, a hint TextView and a CodeScannerView. Static factories inflate
 * R.layout.activity_qr_scanner or attach to an existing root, all through the data binding
 * library. The library creates the concrete subclass, which passes the found views to the
 * protected constructor, where the fields are set once.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;

import ru.velrefen.R;

public abstract class ActivityQrScannerBinding extends ViewDataBinding {
  @NonNull
  public final View cameraErrorView;

  @NonNull
  public final Button handInputButton;

  @NonNull
  public final TextView hint;

  /**
   * The camera preview widget from the code scanner library; it is placed in the layout, not
   * created here.
   */
  @NonNull
  public final CodeScannerView scannerView;

  /**
   * The subclass supplies the views in the same order as the slots it maps, 1 through 4.
   */
  protected ActivityQrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraErrorView, Button handInputButton, TextView hint, CodeScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraErrorView = cameraErrorView;
    this.handInputButton = handInputButton;
    this.hint = hint;
    this.scannerView = scannerView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only lends its layout
    // parameters.
    return ViewDataBinding.<ActivityQrScannerBinding>inflateInternal(inflater, R.layout.activity_qr_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so match_parent sizes on the root have nothing to resolve against
    // until the view is attached.
    return ViewDataBinding.<ActivityQrScannerBinding>inflateInternal(inflater, R.layout.activity_qr_scanner, null, false, component);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View view) {
    // Binds to a tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_qr_scanner layout; the result is narrowed from the
    // generic binding the library returns.
    return (ActivityQrScannerBinding)bind(component, view, R.layout.activity_qr_scanner);
  }
}
