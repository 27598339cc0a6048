/*
 * Declares typed view fields for the widget_bottom_summary_settings layout, plus static entry
 * points that return a binding for it. Here dragPanel is a plain View and scroll is a ScrollView.
 * The subclass uses that ScrollView as the root view itself. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which inflate or bind this layout id.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds views only: with no variables, callers fill and read the views through these fields.
 */
public abstract class WidgetBottomSummarySettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView acceptance;
    /**
     * byEmail and byMail are RadioButton fields, so their checked state can be read from each
     * button as well as through the group field.
     */
    @NonNull
    public final android.widget.RadioButton byEmail;
    @NonNull
    public final android.widget.RadioButton byMail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
    @NonNull
    public final android.widget.TextView disclaimer;
    /**
     * Typed as plain View, unlike the RelativeLayout dragPanel fields of the other bindings, so
     * only View methods apply without a cast.
     */
    @NonNull
    public final android.view.View dragPanel;
    /**
     * The EditText holding the entered text; emailEnterLayout is the separate TextInputLayout
     * field.
     */
    @NonNull
    public final android.widget.EditText emailEnter;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailEnterLayout;
    /**
     * A RadioGroup, so getCheckedRadioButtonId reports the checked button's id, or -1 when none is
     * checked.
     */
    @NonNull
    public final android.widget.RadioGroup group;
    @NonNull
    public final android.widget.Button saveButton;
    /**
     * In the subclass this field is the root view of the layout, taken from slot 0.
     */
    @NonNull
    public final android.widget.ScrollView scroll;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Parameters are in alphabetical order of field name. Several are TextView or RadioButton, so
     * a swapped argument would compile but fill the wrong field.
     */
    protected WidgetBottomSummarySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView acceptance
        , android.widget.RadioButton byEmail
        , android.widget.RadioButton byMail
        , androidx.constraintlayout.widget.ConstraintLayout contentContainer
        , android.widget.TextView disclaimer
        , android.view.View dragPanel
        , android.widget.EditText emailEnter
        , com.google.android.material.textfield.TextInputLayout emailEnterLayout
        , android.widget.RadioGroup group
        , android.widget.Button saveButton
        , android.widget.ScrollView scroll
        , android.widget.TextView title
        ) {
        // The subclass passes 0 as the local field count, because no observable fields exist.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptance = acceptance;
        this.byEmail = byEmail;
        this.byMail = byMail;
        this.contentContainer = contentContainer;
        this.disclaimer = disclaimer;
        this.dragPanel = dragPanel;
        this.emailEnter = emailEnter;
        this.emailEnterLayout = emailEnterLayout;
        this.group = group;
        this.saveButton = saveButton;
        this.scroll = scroll;
        this.title = title;
    }

    @NonNull
    public static WidgetBottomSummarySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetBottomSummarySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout, attaching it to root only when attachToRoot is true, and returns
        // the binding typed as this class.
        return androidx.databinding.ViewDataBinding.<WidgetBottomSummarySettingsBinding>inflateInternal(inflater, ru.velrefen.R.layout.widget_bottom_summary_settings, root, attachToRoot, component);
    }
    @NonNull
    public static WidgetBottomSummarySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards with the default component to the two-argument overload, which uses no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetBottomSummarySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns detached views without parent layout parameters.
        return androidx.databinding.ViewDataBinding.<WidgetBottomSummarySettingsBinding>inflateInternal(inflater, ru.velrefen.R.layout.widget_bottom_summary_settings, null, false, component);
    }
    public static WidgetBottomSummarySettingsBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetBottomSummarySettingsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build; the returned ViewDataBinding
        // is cast to this type.
        return (WidgetBottomSummarySettingsBinding)bind(component, view, ru.velrefen.R.layout.widget_bottom_summary_settings);
    }
}
