/*
 * Concrete binding for the second-factor chooser layout. A static table gives each of the twenty
 * view ids a slot in the array that mapBindings fills from the inflated tree. The constructor
 * reorders those slots into the base class's alphabetical parameter list. No variables or
 * observable fields exist, so the dirty-flag methods only track whether the one pass scheduled by
 * invalidateAll has run.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetSecondFactorChooserBindingImpl extends WidgetSecondFactorChooserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order: drag panel 1, scroll 2, the two labels 3 and 4, then blocks
        // of five for each option (email 5 to 9, OTP 10 to 14, phone 15 to 19), each block being
        // container, icon, title, instruction text, selector; the next button is 20.
        sViewsWithIds.put(ru.velrefen.R.id.drag_panel, 1);
        sViewsWithIds.put(ru.velrefen.R.id.scroll, 2);
        sViewsWithIds.put(ru.velrefen.R.id.second_factor_label, 3);
        sViewsWithIds.put(ru.velrefen.R.id.choose_second_factor_label, 4);
        sViewsWithIds.put(ru.velrefen.R.id.email_layout, 5);
        sViewsWithIds.put(ru.velrefen.R.id.email_icon, 6);
        sViewsWithIds.put(ru.velrefen.R.id.email_title, 7);
        sViewsWithIds.put(ru.velrefen.R.id.email_instruction_text, 8);
        sViewsWithIds.put(ru.velrefen.R.id.email_selector, 9);
        sViewsWithIds.put(ru.velrefen.R.id.otp_layout, 10);
        sViewsWithIds.put(ru.velrefen.R.id.otp_icon, 11);
        sViewsWithIds.put(ru.velrefen.R.id.otp_title, 12);
        sViewsWithIds.put(ru.velrefen.R.id.otp_instruction_text, 13);
        sViewsWithIds.put(ru.velrefen.R.id.otp_selector, 14);
        sViewsWithIds.put(ru.velrefen.R.id.phone_layout, 15);
        sViewsWithIds.put(ru.velrefen.R.id.phone_icon, 16);
        sViewsWithIds.put(ru.velrefen.R.id.phone_title, 17);
        sViewsWithIds.put(ru.velrefen.R.id.phone_instruction_text, 18);
        sViewsWithIds.put(ru.velrefen.R.id.phone_selector, 19);
        sViewsWithIds.put(ru.velrefen.R.id.next_button, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetSecondFactorChooserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 21 slots: the twenty ids above plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WidgetSecondFactorChooserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical parameter order, so the slots are not ascending. For
        // example, the first argument, chooseSecondFactorLabel, is bindings[4], the second,
        // dragPanel, is bindings[1], and nextButton comes eighth as bindings[20].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.Button) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RadioButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slot 0 holds the root view, cast to LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending pass so that executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
