/*
 * Typed handle for the dialog_unrated_requests layout. It exposes four views as final fields: the
 * cancel image, the never-ask text, the rating bar and the card stack. Static factories either
 * inflate the layout or wrap a view that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_unrated_requests, and the concrete
 * subclass fills the fields through the constructor.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yuyakaido.android.cardstackview.CardStackView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import ru.velrefen.R;

public abstract class DialogUnratedRequestsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView neverAskButton;

  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final CardStackView requestsCards;

  /**
   * The subclass has already looked up the views and passes them in this order. _localFieldCount
   * goes straight to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected DialogUnratedRequestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, TextView neverAskButton, MaterialRatingBar rating,
      CardStackView requestsCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.neverAskButton = neverAskButton;
    this.rating = rating;
    this.requestsCards = requestsCards;
  }

  @NonNull
  public static DialogUnratedRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one, then uses the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnratedRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree. With
    // true, the tree is also added to root.
    return ViewDataBinding.<DialogUnratedRequestsBinding>inflateInternal(inflater, R.layout.dialog_unrated_requests, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnratedRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnratedRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the tree comes back detached and the
    // layout_ attributes on its root have no parent to resolve against.
    return ViewDataBinding.<DialogUnratedRequestsBinding>inflateInternal(inflater, R.layout.dialog_unrated_requests, null, false, component);
  }

  @NonNull
  public static DialogUnratedRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnratedRequestsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a dialog_unrated_requests inflation. The cast narrows
    // the library's general result to this layout's binding type.
    return (DialogUnratedRequestsBinding)bind(component, view, R.layout.dialog_unrated_requests);
  }
}
