/*
 * Gives typed access to the five views of the scan-QR layout: a back ImageView, a camera error
 * view, a manual-input Button, a hint TextView and a CodeScannerView. Static factories inflate
 * R.layout.activity_scan_qr or attach to an existing root through the data binding library. The
 * library creates the concrete subclass, which passes the located views to the protected
 * constructor. The fields never change after that.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;

import ru.velrefen.R;

public abstract class ActivityScanQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cameraErrorView;

  @NonNull
  public final Button handInputButton;

  @NonNull
  public final TextView hint;

  /**
   * The camera preview widget from the code scanner library, taken from the layout rather than
   * created in code.
   */
  @NonNull
  public final CodeScannerView scannerView;

  /**
   * Views must come in slot order 1 to 5 as mapped by the subclass; the local field count is
   * forwarded unchanged.
   */
  protected ActivityScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, View cameraErrorView, Button handInputButton, TextView hint, CodeScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cameraErrorView = cameraErrorView;
    this.handInputButton = handInputButton;
    this.hint = hint;
    this.scannerView = scannerView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root or only borrows its layout parameters.
    return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, R.layout.activity_scan_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root; the caller has to attach it, for example with setContentView.
    return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, R.layout.activity_scan_qr, null, false, component);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_scan_qr layout.
    return (ActivityScanQrBinding)bind(component, view, R.layout.activity_scan_qr);
  }
}
