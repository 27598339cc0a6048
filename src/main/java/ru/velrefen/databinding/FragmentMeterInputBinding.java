/*
 * Declares typed references to the views of the fragment_meter_input layout, plus static ways to
 * obtain them. Each public final field is set once by the protected constructor, which a subclass
 * such as FragmentMeterInputBindingImpl calls with views it has already located, so the references
 * never change for the life of a binding. The inflate overloads create new views through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a tree that is already inflated.
 * The shorter forms add DataBindingUtil's default component and hand off to the deprecated forms
 * that take a component explicitly.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

/**
 * Abstract, so callers depend only on these fields, while finding each view and handling rebinds
 * is left to a subclass.
 */
public abstract class FragmentMeterInputBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarAddress;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final MaterialButton buttonEnterMeterValue;

  /**
   * The TextInputEditText fields come in sets named One, Two and Three, each with a Main and a
   * Last member; the six TextInputLayout fields further down follow the same naming.
   */
  @NonNull
  public final TextInputEditText editMeterLastValueTariffOne;

  @NonNull
  public final TextInputEditText editMeterLastValueTariffThree;

  @NonNull
  public final TextInputEditText editMeterLastValueTariffTwo;

  @NonNull
  public final TextInputEditText editMeterMainValueTariffOne;

  @NonNull
  public final TextInputEditText editMeterMainValueTariffThree;

  @NonNull
  public final TextInputEditText editMeterMainValueTariffTwo;

  @NonNull
  public final AppCompatImageView imageMeter;

  /**
   * Text views hold references only; no text is bound into them by this binding, so any content is
   * set by the code that uses the fields.
   */
  @NonNull
  public final AppCompatTextView textHintNotInAllowedPeriod;

  @NonNull
  public final AppCompatTextView textMeterLastValue;

  @NonNull
  public final AppCompatTextView textMeterLastValueList;

  @NonNull
  public final AppCompatTextView textMeterLastValueOne;

  @NonNull
  public final AppCompatTextView textMeterLastValueThree;

  @NonNull
  public final AppCompatTextView textMeterLastValueTwo;

  @NonNull
  public final AppCompatTextView textMeterName;

  /**
   * The Name, Prompt and Separator text views repeat the One, Two and Three grouping of the edit
   * fields, one view per set.
   */
  @NonNull
  public final AppCompatTextView textMeterNameTariffOne;

  @NonNull
  public final AppCompatTextView textMeterNameTariffThree;

  @NonNull
  public final AppCompatTextView textMeterNameTariffTwo;

  @NonNull
  public final AppCompatTextView textMeterNumber;

  @NonNull
  public final AppCompatTextView textMeterPromptTariffOne;

  @NonNull
  public final AppCompatTextView textMeterPromptTariffThree;

  @NonNull
  public final AppCompatTextView textMeterPromptTariffTwo;

  @NonNull
  public final AppCompatTextView textMeterValueInput;

  @NonNull
  public final AppCompatTextView textNameMeterValueOne;

  @NonNull
  public final AppCompatTextView textNameMeterValueThree;

  @NonNull
  public final AppCompatTextView textNameMeterValueTwo;

  @NonNull
  public final AppCompatTextView textSeparatorTariffOne;

  @NonNull
  public final AppCompatTextView textSeparatorTariffThree;

  @NonNull
  public final AppCompatTextView textSeparatorTariffTwo;

  /**
   * A TextInputLayout field exists for each of the six edit fields, with the same Main or Last and
   * One, Two or Three naming.
   */
  @NonNull
  public final TextInputLayout tilMeterLastValueTariffOne;

  @NonNull
  public final TextInputLayout tilMeterLastValueTariffThree;

  @NonNull
  public final TextInputLayout tilMeterLastValueTariffTwo;

  @NonNull
  public final TextInputLayout tilMeterMainValueTariffOne;

  @NonNull
  public final TextInputLayout tilMeterMainValueTariffThree;

  @NonNull
  public final TextInputLayout tilMeterMainValueTariffTwo;

  /**
   * Typed as AppCompatTextView here, so the view the subclass supplies must be of that type or the
   * subclass's cast fails before this constructor is reached.
   */
  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * The LinearLayout fields hold container views from the layout; several repeat the One, Two and
   * Three grouping, so showing or hiding a set works on its container instead of on each child.
   */
  @NonNull
  public final LinearLayout viewHintNotInAllowedPeriod;

  @NonNull
  public final LinearLayout viewMeterInputNewValueTariffOne;

  @NonNull
  public final LinearLayout viewMeterInputNewValueTariffThree;

  @NonNull
  public final LinearLayout viewMeterInputNewValueTariffTwo;

  @NonNull
  public final LinearLayout viewMeterLastValueList;

  @NonNull
  public final LinearLayout viewMeterLastValueOne;

  @NonNull
  public final LinearLayout viewMeterLastValueThree;

  @NonNull
  public final LinearLayout viewMeterLastValueTwo;

  @NonNull
  public final LinearLayout viewMeterValueSingle;

  @NonNull
  public final LinearLayout viewsMeterInput;

  @NonNull
  public final LinearLayout viewsMeterInputTariffThree;

  @NonNull
  public final LinearLayout viewsMeterInputTariffTwo;

  /**
   * Parameters run in alphabetical order of the field names, not in layout order, so a caller must
   * match them by position. _localFieldCount tells ViewDataBinding how many observable fields this
   * binding watches; the subclass passes 0.
   */
  protected FragmentMeterInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarAddress, AppCompatImageView buttonBack,
      MaterialButton buttonEnterMeterValue, TextInputEditText editMeterLastValueTariffOne,
      TextInputEditText editMeterLastValueTariffThree,
      TextInputEditText editMeterLastValueTariffTwo, TextInputEditText editMeterMainValueTariffOne,
      TextInputEditText editMeterMainValueTariffThree,
      TextInputEditText editMeterMainValueTariffTwo, AppCompatImageView imageMeter,
      AppCompatTextView textHintNotInAllowedPeriod, AppCompatTextView textMeterLastValue,
      AppCompatTextView textMeterLastValueList, AppCompatTextView textMeterLastValueOne,
      AppCompatTextView textMeterLastValueThree, AppCompatTextView textMeterLastValueTwo,
      AppCompatTextView textMeterName, AppCompatTextView textMeterNameTariffOne,
      AppCompatTextView textMeterNameTariffThree, AppCompatTextView textMeterNameTariffTwo,
      AppCompatTextView textMeterNumber, AppCompatTextView textMeterPromptTariffOne,
      AppCompatTextView textMeterPromptTariffThree, AppCompatTextView textMeterPromptTariffTwo,
      AppCompatTextView textMeterValueInput, AppCompatTextView textNameMeterValueOne,
      AppCompatTextView textNameMeterValueThree, AppCompatTextView textNameMeterValueTwo,
      AppCompatTextView textSeparatorTariffOne, AppCompatTextView textSeparatorTariffThree,
      AppCompatTextView textSeparatorTariffTwo,
      TextInputLayout tilMeterLastValueTariffOne, TextInputLayout tilMeterLastValueTariffThree,
      TextInputLayout tilMeterLastValueTariffTwo,
      TextInputLayout tilMeterMainValueTariffOne, TextInputLayout tilMeterMainValueTariffThree,
      TextInputLayout tilMeterMainValueTariffTwo, AppCompatTextView toolbarTitle,
      LinearLayout viewHintNotInAllowedPeriod, LinearLayout viewMeterInputNewValueTariffOne,
      LinearLayout viewMeterInputNewValueTariffThree,
      LinearLayout viewMeterInputNewValueTariffTwo, LinearLayout viewMeterLastValueList,
      LinearLayout viewMeterLastValueOne, LinearLayout viewMeterLastValueThree,
      LinearLayout viewMeterLastValueTwo, LinearLayout viewMeterValueSingle,
      LinearLayout viewsMeterInput, LinearLayout viewsMeterInputTariffThree,
      LinearLayout viewsMeterInputTariffTwo) {
    // The base class must be constructed before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one parameter into the field of the same name. With over forty parameters
    // of repeated types, an argument in the wrong position would still compile and quietly bind
    // the wrong view.
    this.appbarAddress = appbarAddress;
    this.buttonBack = buttonBack;
    this.buttonEnterMeterValue = buttonEnterMeterValue;
    this.editMeterLastValueTariffOne = editMeterLastValueTariffOne;
    this.editMeterLastValueTariffThree = editMeterLastValueTariffThree;
    this.editMeterLastValueTariffTwo = editMeterLastValueTariffTwo;
    this.editMeterMainValueTariffOne = editMeterMainValueTariffOne;
    this.editMeterMainValueTariffThree = editMeterMainValueTariffThree;
    this.editMeterMainValueTariffTwo = editMeterMainValueTariffTwo;
    this.imageMeter = imageMeter;
    this.textHintNotInAllowedPeriod = textHintNotInAllowedPeriod;
    this.textMeterLastValue = textMeterLastValue;
    this.textMeterLastValueList = textMeterLastValueList;
    this.textMeterLastValueOne = textMeterLastValueOne;
    this.textMeterLastValueThree = textMeterLastValueThree;
    this.textMeterLastValueTwo = textMeterLastValueTwo;
    this.textMeterName = textMeterName;
    this.textMeterNameTariffOne = textMeterNameTariffOne;
    this.textMeterNameTariffThree = textMeterNameTariffThree;
    this.textMeterNameTariffTwo = textMeterNameTariffTwo;
    this.textMeterNumber = textMeterNumber;
    this.textMeterPromptTariffOne = textMeterPromptTariffOne;
    this.textMeterPromptTariffThree = textMeterPromptTariffThree;
    this.textMeterPromptTariffTwo = textMeterPromptTariffTwo;
    this.textMeterValueInput = textMeterValueInput;
    this.textNameMeterValueOne = textNameMeterValueOne;
    this.textNameMeterValueThree = textNameMeterValueThree;
    this.textNameMeterValueTwo = textNameMeterValueTwo;
    this.textSeparatorTariffOne = textSeparatorTariffOne;
    this.textSeparatorTariffThree = textSeparatorTariffThree;
    this.textSeparatorTariffTwo = textSeparatorTariffTwo;
    this.tilMeterLastValueTariffOne = tilMeterLastValueTariffOne;
    this.tilMeterLastValueTariffThree = tilMeterLastValueTariffThree;
    this.tilMeterLastValueTariffTwo = tilMeterLastValueTariffTwo;
    this.tilMeterMainValueTariffOne = tilMeterMainValueTariffOne;
    this.tilMeterMainValueTariffThree = tilMeterMainValueTariffThree;
    this.tilMeterMainValueTariffTwo = tilMeterMainValueTariffTwo;
    this.toolbarTitle = toolbarTitle;
    this.viewHintNotInAllowedPeriod = viewHintNotInAllowedPeriod;
    this.viewMeterInputNewValueTariffOne = viewMeterInputNewValueTariffOne;
    this.viewMeterInputNewValueTariffThree = viewMeterInputNewValueTariffThree;
    this.viewMeterInputNewValueTariffTwo = viewMeterInputNewValueTariffTwo;
    this.viewMeterLastValueList = viewMeterLastValueList;
    this.viewMeterLastValueOne = viewMeterLastValueOne;
    this.viewMeterLastValueThree = viewMeterLastValueThree;
    this.viewMeterLastValueTwo = viewMeterLastValueTwo;
    this.viewMeterValueSingle = viewMeterValueSingle;
    this.viewsMeterInput = viewsMeterInput;
    this.viewsMeterInputTariffThree = viewsMeterInputTariffThree;
    this.viewsMeterInputTariffTwo = viewsMeterInputTariffTwo;
  }

  @NonNull
  public static FragmentMeterInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere; use the three-argument form when a parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, root supplies layout parameters for the new view, and
    // attachToRoot true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path builds views from
    // R.layout.fragment_meter_input; component is marked nullable.
    return ViewDataBinding.<FragmentMeterInputBinding>inflateInternal(inflater, R.layout.fragment_meter_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMeterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentMeterInputBinding>inflateInternal(inflater, R.layout.fragment_meter_input, null, false, component);
  }

  public static FragmentMeterInputBinding bind(@NonNull View view) {
    // No views are created; this wraps a tree already inflated from this layout, such as one a
    // fragment inflated itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeterInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed being this class's own layout, so the binding
    // returned is for fragment_meter_input.
    return (FragmentMeterInputBinding)bind(component, view, R.layout.fragment_meter_input);
  }
}
