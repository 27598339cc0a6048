/*
 * Typed view holder for the activity_agreement layout. It holds final references to an agree
 * button, a scroll view, two LinearLayout containers, and the agreement title and text views. The
 * static inflate and bind methods create a concrete binding through ViewDataBinding with the
 * layout id. Overloads that take a component are deprecated; the others forward to them with
 * DataBindingUtil's default component.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeButton;

  @NonNull
  public final LinearLayout agreementBody;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView personalAgreementTextView;

  @NonNull
  public final TextView personalAgreementTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view fields are
   * assigned once and never change.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agreeButton, LinearLayout agreementBody, LinearLayout content, TextView personalAgreementTextView, TextView personalAgreementTitle, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.agreementBody = agreementBody;
    this.content = content;
    this.personalAgreementTextView = personalAgreementTextView;
    this.personalAgreementTitle = personalAgreementTitle;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Picks the binding class the library maps to activity_agreement, so the result is a subclass
    // of this type.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed: the root view has no parent layout params and stays detached.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_agreement layout for the cast to hold.
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
