/*
 * Declares typed view fields for the widget_bottom_payment layout, plus static entry points that
 * return a binding for it. The fields hold twelve AppCompatTextViews and one plain TextView. They
 * also hold six LinearLayouts, two TextInputLayouts, two EditTexts, a check box, a
 * NestedScrollView, a RelativeLayout and one Button. All of them are final and set once by the
 * protected constructor. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which inflate or
 * bind this layout id.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds views only: no variables are declared, so callers set text, visibility and listeners on
 * these fields directly.
 */
public abstract class WidgetBottomPaymentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView accountNumber;
    @NonNull
    public final android.widget.LinearLayout autoPaymentContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView autoPaymentDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView basis;
    /**
     * Typed as a LinearLayout, not a Button, so a click listener has to be set on this layout view
     * itself.
     */
    @NonNull
    public final android.widget.LinearLayout buttonOpenAdditionInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView commissionDisclaimer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView configurationItemAddress;
    /**
     * This is the only field of Button type.
     */
    @NonNull
    public final android.widget.Button confirmPaymentButton;
    @NonNull
    public final android.widget.RelativeLayout dragPanel;
    /**
     * A plain EditText; its text is read with getText. No two-way binding exists, so edits are
     * never pushed anywhere automatically.
     */
    @NonNull
    public final android.widget.EditText editTextEmail;
    @NonNull
    public final android.widget.EditText editTextPaymentValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailNotVerified;
    /**
     * A TextInputLayout holds no text of its own; the typed text lives in the EditText it wraps.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailValue;
    /**
     * Like buttonOpenAdditionInfo, this is a LinearLayout, so clicks need a listener on the
     * layout.
     */
    @NonNull
    public final android.widget.LinearLayout googlePayButton;
    /**
     * An AppCompatCheckBox whose state is read with isChecked. insuranceCheckboxText is a separate
     * view, so clicks on that text do not toggle the box unless a listener makes them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox insuranceCheckbox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView insuranceCheckboxText;
    @NonNull
    public final android.widget.LinearLayout insuranceContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messegeForEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nextPaymentDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView offerLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView paymentDelay;
    /**
     * Also a TextInputLayout, so the amount text is taken from an EditText field rather than from
     * this one.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout paymentValue;
    /**
     * A NestedScrollView, which can take part in nested scrolling with a parent that supports it.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scroll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textCashbackMir;
    /**
     * Declared as a plain TextView, unlike the AppCompatTextView fields, so only TextView methods
     * are reachable without a cast.
     */
    @NonNull
    public final android.widget.TextView textSbp;
    @NonNull
    public final android.widget.LinearLayout textSbpContainer;
    @NonNull
    public final android.widget.LinearLayout viewCashbackMir;

    /**
     * Parameters are in alphabetical order of field name. Many share the AppCompatTextView or
     * LinearLayout type, so swapping two of them would still compile but fill the wrong fields. A
     * subclass must pass its views in exactly this order.
     */
    protected WidgetBottomPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView accountNumber
        , android.widget.LinearLayout autoPaymentContainer
        , androidx.appcompat.widget.AppCompatTextView autoPaymentDescription
        , androidx.appcompat.widget.AppCompatTextView basis
        , android.widget.LinearLayout buttonOpenAdditionInfo
        , androidx.appcompat.widget.AppCompatTextView commissionDisclaimer
        , androidx.appcompat.widget.AppCompatTextView configurationItemAddress
        , android.widget.Button confirmPaymentButton
        , android.widget.RelativeLayout dragPanel
        , android.widget.EditText editTextEmail
        , android.widget.EditText editTextPaymentValue
        , androidx.appcompat.widget.AppCompatTextView emailNotVerified
        , com.google.android.material.textfield.TextInputLayout emailValue
        , android.widget.LinearLayout googlePayButton
        , androidx.appcompat.widget.AppCompatCheckBox insuranceCheckbox
        , androidx.appcompat.widget.AppCompatTextView insuranceCheckboxText
        , android.widget.LinearLayout insuranceContainer
        , androidx.appcompat.widget.AppCompatTextView messegeForEmail
        , androidx.appcompat.widget.AppCompatTextView nextPaymentDate
        , androidx.appcompat.widget.AppCompatTextView offerLink
        , androidx.appcompat.widget.AppCompatTextView paymentDelay
        , com.google.android.material.textfield.TextInputLayout paymentValue
        , androidx.core.widget.NestedScrollView scroll
        , androidx.appcompat.widget.AppCompatTextView textCashbackMir
        , android.widget.TextView textSbp
        , android.widget.LinearLayout textSbpContainer
        , android.widget.LinearLayout viewCashbackMir
        ) {
        // The local field count is for observable fields; the subclass passes 0 because none are
        // bound.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNumber = accountNumber;
        this.autoPaymentContainer = autoPaymentContainer;
        this.autoPaymentDescription = autoPaymentDescription;
        this.basis = basis;
        this.buttonOpenAdditionInfo = buttonOpenAdditionInfo;
        this.commissionDisclaimer = commissionDisclaimer;
        this.configurationItemAddress = configurationItemAddress;
        this.confirmPaymentButton = confirmPaymentButton;
        this.dragPanel = dragPanel;
        this.editTextEmail = editTextEmail;
        this.editTextPaymentValue = editTextPaymentValue;
        this.emailNotVerified = emailNotVerified;
        this.emailValue = emailValue;
        this.googlePayButton = googlePayButton;
        this.insuranceCheckbox = insuranceCheckbox;
        this.insuranceCheckboxText = insuranceCheckboxText;
        this.insuranceContainer = insuranceContainer;
        this.messegeForEmail = messegeForEmail;
        this.nextPaymentDate = nextPaymentDate;
        this.offerLink = offerLink;
        this.paymentDelay = paymentDelay;
        this.paymentValue = paymentValue;
        this.scroll = scroll;
        this.textCashbackMir = textCashbackMir;
        this.textSbp = textSbp;
        this.textSbpContainer = textSbpContainer;
        this.viewCashbackMir = viewCashbackMir;
    }

    @NonNull
    public static WidgetBottomPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetBottomPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the payment layout into or against root, depending on attachToRoot, and returns
        // its binding typed as this class.
        return androidx.databinding.ViewDataBinding.<WidgetBottomPaymentBinding>inflateInternal(inflater, ru.velrefen.R.layout.widget_bottom_payment, root, attachToRoot, component);
    }
    @NonNull
    public static WidgetBottomPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards with the default component to the two-argument overload, which inflates with no
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetBottomPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the views come back detached and without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<WidgetBottomPaymentBinding>inflateInternal(inflater, ru.velrefen.R.layout.widget_bottom_payment, null, false, component);
    }
    public static WidgetBottomPaymentBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetBottomPaymentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passing the payment layout id lets the base class build the binding for that layout; the
        // result is cast back to this type.
        return (WidgetBottomPaymentBinding)bind(component, view, ru.velrefen.R.layout.widget_bottom_payment);
    }
}
