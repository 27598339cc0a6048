/*
 * Gives typed, final access to the seven views of the activity_connection_request layout and
 * provides factories that inflate that layout or bind an already inflated tree. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_connection_request, and
 * both bind overloads end in the superclass bind helper with the same id. Overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

/**
 * Abstract, so instances are obtained only through the factories rather than by direct
 * construction.
 */
public abstract class ActivityConnectionRequestBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView iconErr;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextView statMes;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Stores the located views in declaration order. btnBack and iconErr are both ImageView, and
     * cancelButton and nextButton are both Button, so swapping either pair would compile but
     * attach the wrong view.
     */
    protected ActivityConnectionRequestBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView btnBack, Button cancelButton, ImageView iconErr,
        Button nextButton, TextView statMes, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.cancelButton = cancelButton;
        this.iconErr = iconErr;
        this.nextButton = nextButton;
        this.statMes = statMes;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityConnectionRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConnectionRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConnectionRequestBinding>inflateInternal(inflater, R.layout.activity_connection_request, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConnectionRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container, which is equivalent to a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConnectionRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityConnectionRequestBinding>inflateInternal(inflater, R.layout.activity_connection_request, null, false, component);
    }

    /**
     * The view passed in should be the root of a tree inflated from activity_connection_request.
     */
    public static ActivityConnectionRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectionRequestBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the ViewDataBinding returned by the superclass helper to this layout's type.
        return (ActivityConnectionRequestBinding)bind(component, view, R.layout.activity_connection_request);
    }
}
