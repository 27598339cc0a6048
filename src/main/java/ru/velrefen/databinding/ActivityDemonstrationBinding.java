/*
 * Offers typed, final access to the views of the activity_demonstration layout and factory methods
 * that inflate it or bind an already inflated root. The layout-parameter overloads delegate to
 * ViewDataBinding.inflateInternal with R.layout.activity_demonstration, and the bind overloads use
 * the superclass bind helper with the same id. Calls that omit a component use
 * DataBindingUtil.getDefaultComponent(). Unlike the other bindings, one field, mainContent, holds
 * the layout's root itself, so it and getRoot() refer to the same view.
 */
package ru.velrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ru.velrefen.R;
import ru.velrefen.app.widgets.slider.SliderIndicators;

/**
 * Abstract, so instances come from the factories below rather than from direct construction.
 */
public abstract class ActivityDemonstrationBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager container;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    /**
     * Typed as the app's own SliderIndicators widget rather than a platform view.
     */
    @NonNull
    public final SliderIndicators indicators;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final RelativeLayout relativeLayout2;

    /**
     * Stores each view in declaration order. guideline2 and guideline3 share the Guideline type,
     * so swapping them would compile but attach the wrong guideline.
     */
    protected ActivityDemonstrationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ViewPager container, Guideline guideline2, Guideline guideline3,
        SliderIndicators indicators, Button loginButton, ConstraintLayout mainContent,
        RelativeLayout relativeLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.indicators = indicators;
        this.loginButton = loginButton;
        this.mainContent = mainContent;
        this.relativeLayout2 = relativeLayout2;
    }

    @NonNull
    public static ActivityDemonstrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; when attachToRoot is false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDemonstrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDemonstrationBinding>inflateInternal(inflater, R.layout.activity_demonstration, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDemonstrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, equivalent to a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDemonstrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Without a container, the inflated root receives no layout parameters, and the caller
        // adds getRoot() where needed.
        return ViewDataBinding.<ActivityDemonstrationBinding>inflateInternal(inflater, R.layout.activity_demonstration, null, false, component);
    }

    /**
     * The view should be the root of a tree inflated from activity_demonstration.
     */
    public static ActivityDemonstrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDemonstrationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the ViewDataBinding returned by the superclass helper to this type.
        return (ActivityDemonstrationBinding)bind(component, view, R.layout.activity_demonstration);
    }
}
