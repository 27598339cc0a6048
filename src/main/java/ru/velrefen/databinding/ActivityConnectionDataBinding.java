/*
 * Exposes the views of the activity_connection_data layout as public final fields and provides
 * static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Each factory ends in a ViewDataBinding helper, inflateInternal or bind, keyed by
 * R.layout.activity_connection_data. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The fields are assigned once in the protected constructor
 * and never reassigned, so a binding always refers to the views of the one tree it was built from.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;

/**
 * Abstract, so callers get instances only through the static factories below rather than by
 * constructing one directly.
 */
public abstract class ActivityConnectionDataBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView addressHint;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final TextView btnLicence;

    @NonNull
    public final CheckBox checkNotification;

    @NonNull
    public final AppCompatTextView defaultHeader;

    @NonNull
    public final EditText email;

    @NonNull
    public final AppCompatTextView emailHint;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final EditText firstName;

    @NonNull
    public final AppCompatTextView firstNameHint;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final EditText flat;

    @NonNull
    public final AppCompatTextView flatHint;

    @NonNull
    public final TextInputLayout flatLayout;

    @NonNull
    public final EditText lastName;

    @NonNull
    public final AppCompatTextView lastNameHint;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final EditText patronymicName;

    @NonNull
    public final TextInputLayout patronymicNameLayout;

    @NonNull
    public final AppCompatTextView patronymicWarning;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * Typed as a plain View, so callers get only the base View methods from this field; it holds
     * the view with id R.id.view.
     */
    @NonNull
    public final View view;

    @NonNull
    public final EditText yourAddress;

    @NonNull
    public final TextInputLayout yourAddressLayout;

    /**
     * Receives views that have already been located and stores each one in the matching field. The
     * argument order must match the parameter list exactly, because many neighbouring parameters
     * share a type (EditText, AppCompatTextView, TextInputLayout), and a swap would still compile
     * but wire the wrong view.
     */
    protected ActivityConnectionDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView addressHint, AppCompatImageView btnBack, TextView btnLicence,
        CheckBox checkNotification, AppCompatTextView defaultHeader, EditText email,
        AppCompatTextView emailHint, TextInputLayout emailLayout, EditText firstName,
        AppCompatTextView firstNameHint, TextInputLayout firstNameLayout, EditText flat,
        AppCompatTextView flatHint, TextInputLayout flatLayout, EditText lastName,
        AppCompatTextView lastNameHint, TextInputLayout lastNameLayout, Button nextButton,
        EditText patronymicName, TextInputLayout patronymicNameLayout,
        AppCompatTextView patronymicWarning, Toolbar toolbar, AppCompatTextView toolbarTitle,
        View view, EditText yourAddress, TextInputLayout yourAddressLayout) {
        // The superclass is initialised first with the binding component, the root view and the
        // count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressHint = addressHint;
        this.btnBack = btnBack;
        this.btnLicence = btnLicence;
        this.checkNotification = checkNotification;
        this.defaultHeader = defaultHeader;
        this.email = email;
        this.emailHint = emailHint;
        this.emailLayout = emailLayout;
        this.firstName = firstName;
        this.firstNameHint = firstNameHint;
        this.firstNameLayout = firstNameLayout;
        this.flat = flat;
        this.flatHint = flatHint;
        this.flatLayout = flatLayout;
        this.lastName = lastName;
        this.lastNameHint = lastNameHint;
        this.lastNameLayout = lastNameLayout;
        this.nextButton = nextButton;
        this.patronymicName = patronymicName;
        this.patronymicNameLayout = patronymicNameLayout;
        this.patronymicWarning = patronymicWarning;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.view = view;
        this.yourAddress = yourAddress;
        this.yourAddressLayout = yourAddressLayout;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the inflated view is not added to it.
     */
    @NonNull
    public static ActivityConnectionDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConnectionDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for its
        // root, typed by the explicit type argument.
        return ViewDataBinding.<ActivityConnectionDataBinding>inflateInternal(inflater, R.layout.activity_connection_data, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, the same as passing a null root and attachToRoot false.
     */
    @NonNull
    public static ActivityConnectionDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConnectionDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated root gets no layout parameters
        // from a container, and the caller decides where to add getRoot().
        return ViewDataBinding.<ActivityConnectionDataBinding>inflateInternal(inflater, R.layout.activity_connection_data, null, false, component);
    }

    /**
     * Wraps an existing view using the default component; the view should be the root of a tree
     * inflated from activity_connection_data.
     */
    public static ActivityConnectionDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectionDataBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Delegates to the superclass helper with this layout's id and casts the ViewDataBinding
        // it returns to this type.
        return (ActivityConnectionDataBinding)bind(component, view, R.layout.activity_connection_data);
    }
}
