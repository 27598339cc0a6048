/*
 * Holds typed references to the views of the widget_second_factor_chooser layout. These are a drag
 * panel, a scroll container, two labels, three option groups (email, OTP and phone) and a next
 * button. Each option group has a ConstraintLayout, an icon, a title, an instruction text and a
 * RadioButton selector. The static inflate overloads create the layout with its binding, and bind
 * wraps an existing tree. All of them delegate to ViewDataBinding with this layout's id.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public abstract class WidgetSecondFactorChooserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView chooseSecondFactorLabel;

  @NonNull
  public final ConstraintLayout dragPanel;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AppCompatTextView emailInstructionText;

  /**
   * Container view for the email option; the OTP and phone options repeat the same layout, icon,
   * title, instruction text and selector fields.
   */
  @NonNull
  public final ConstraintLayout emailLayout;

  /**
   * The three selectors are separate RadioButton fields, and nothing in this class keeps only one
   * of them checked.
   */
  @NonNull
  public final RadioButton emailSelector;

  @NonNull
  public final AppCompatTextView emailTitle;

  /**
   * A plain Button, unlike the text and image fields, which use the AppCompat types.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final AppCompatImageView otpIcon;

  @NonNull
  public final AppCompatTextView otpInstructionText;

  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final RadioButton otpSelector;

  @NonNull
  public final AppCompatTextView otpTitle;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatTextView phoneInstructionText;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final RadioButton phoneSelector;

  @NonNull
  public final AppCompatTextView phoneTitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView secondFactorLabel;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. Several neighbouring parameters share a type, such as emailInstructionText and
   * emailTitle, so a swapped pair would still compile.
   */
  protected WidgetSecondFactorChooserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView chooseSecondFactorLabel,
      ConstraintLayout dragPanel, AppCompatImageView emailIcon,
      AppCompatTextView emailInstructionText, ConstraintLayout emailLayout,
      RadioButton emailSelector, AppCompatTextView emailTitle, Button nextButton,
      AppCompatImageView otpIcon, AppCompatTextView otpInstructionText,
      ConstraintLayout otpLayout, RadioButton otpSelector, AppCompatTextView otpTitle,
      AppCompatImageView phoneIcon, AppCompatTextView phoneInstructionText,
      ConstraintLayout phoneLayout, RadioButton phoneSelector, AppCompatTextView phoneTitle,
      NestedScrollView scroll, AppCompatTextView secondFactorLabel) {
    // The base class keeps the component and root view; the subclass passes a local field count of
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseSecondFactorLabel = chooseSecondFactorLabel;
    this.dragPanel = dragPanel;
    this.emailIcon = emailIcon;
    this.emailInstructionText = emailInstructionText;
    this.emailLayout = emailLayout;
    this.emailSelector = emailSelector;
    this.emailTitle = emailTitle;
    this.nextButton = nextButton;
    this.otpIcon = otpIcon;
    this.otpInstructionText = otpInstructionText;
    this.otpLayout = otpLayout;
    this.otpSelector = otpSelector;
    this.otpTitle = otpTitle;
    this.phoneIcon = phoneIcon;
    this.phoneInstructionText = phoneInstructionText;
    this.phoneLayout = phoneLayout;
    this.phoneSelector = phoneSelector;
    this.phoneTitle = phoneTitle;
    this.scroll = scroll;
    this.secondFactorLabel = secondFactorLabel;
  }

  @NonNull
  public static WidgetSecondFactorChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSecondFactorChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<WidgetSecondFactorChooserBinding>inflateInternal(inflater, R.layout.widget_second_factor_chooser, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSecondFactorChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSecondFactorChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<WidgetSecondFactorChooserBinding>inflateInternal(inflater, R.layout.widget_second_factor_chooser, null, false, component);
  }

  public static WidgetSecondFactorChooserBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSecondFactorChooserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from this layout, so the binding found for it is of this
    // type.
    return (WidgetSecondFactorChooserBinding)bind(component, view, R.layout.widget_second_factor_chooser);
  }
}
