/*
 * Declares typed view fields for the widget_bottom_email_autopayment layout, plus static entry
 * points that return a binding for it. The inflate overloads inflate that layout and hand back its
 * binding. bind attaches a binding to a view already inflated from it. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one, which does the actual work.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Every field is final and is set once by the constructor from views a subclass has already looked
 * up, so a binding keeps the same views for its whole life.
 */
public abstract class WidgetBottomEmailAutopaymentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText autopaymentEmailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout deliverEmailLayout;
    @NonNull
    public final android.widget.RelativeLayout dragPanel;
    @NonNull
    public final android.widget.Button saveButton;

    /**
     * Parameters follow the alphabetical order of the field names. Two of them share no type, but
     * any caller must still keep this order, because each argument goes straight into the field of
     * the same position.
     */
    protected WidgetBottomEmailAutopaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText autopaymentEmailInput
        , com.google.android.material.textfield.TextInputLayout deliverEmailLayout
        , android.widget.RelativeLayout dragPanel
        , android.widget.Button saveButton
        ) {
        // _localFieldCount is how many observable fields the base class tracks; the subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.autopaymentEmailInput = autopaymentEmailInput;
        this.deliverEmailLayout = deliverEmailLayout;
        this.dragPanel = dragPanel;
        this.saveButton = saveButton;
    }

    @NonNull
    public static WidgetBottomEmailAutopaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root. With false, root only
        // supplies layout parameters and the views stay detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetBottomEmailAutopaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout id and returns the binding created for it,
        // cast to this type by the type argument.
        return androidx.databinding.ViewDataBinding.<WidgetBottomEmailAutopaymentBinding>inflateInternal(inflater, ru.velrefen.R.layout.widget_bottom_email_autopayment, root, attachToRoot, component);
    }
    @NonNull
    public static WidgetBottomEmailAutopaymentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetBottomEmailAutopaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned views have no layout parameters from a
        // parent and are not attached anywhere.
        return androidx.databinding.ViewDataBinding.<WidgetBottomEmailAutopaymentBinding>inflateInternal(inflater, ru.velrefen.R.layout.widget_bottom_email_autopayment, null, false, component);
    }
    public static WidgetBottomEmailAutopaymentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetBottomEmailAutopaymentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for the view; the result is a
        // ViewDataBinding, cast back to this type.
        return (WidgetBottomEmailAutopaymentBinding)bind(component, view, ru.velrefen.R.layout.widget_bottom_email_autopayment);
    }
}
