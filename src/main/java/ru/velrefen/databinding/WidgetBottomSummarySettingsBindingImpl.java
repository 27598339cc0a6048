/*
 * Builds the summary settings binding from an inflated view tree. mapBindings collects twelve
 * views, and all twelve go to the superclass fields. The root ScrollView in slot 0 is passed as
 * the scroll field, so no separate root field is kept. Nothing is bound, so invalidateAll's dirty
 * flag is only cleared by executeBindings.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetBottomSummarySettingsBindingImpl extends WidgetBottomSummarySettingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids are camel case, so the R fields match them as written, such as R.id.saveButton.
     * Slot 0 is left for the root, so the ids take 1 to 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.velrefen.R.id.contentContainer, 1);
        sViewsWithIds.put(ru.velrefen.R.id.saveButton, 2);
        sViewsWithIds.put(ru.velrefen.R.id.title, 3);
        sViewsWithIds.put(ru.velrefen.R.id.acceptance, 4);
        sViewsWithIds.put(ru.velrefen.R.id.disclaimer, 5);
        sViewsWithIds.put(ru.velrefen.R.id.dragPanel, 6);
        sViewsWithIds.put(ru.velrefen.R.id.group, 7);
        sViewsWithIds.put(ru.velrefen.R.id.byMail, 8);
        sViewsWithIds.put(ru.velrefen.R.id.byEmail, 9);
        sViewsWithIds.put(ru.velrefen.R.id.emailEnterLayout, 10);
        sViewsWithIds.put(ru.velrefen.R.id.emailEnter, 11);
    }

    public WidgetBottomSummarySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root plus eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WidgetBottomSummarySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order. For example, byEmail, the second
        // argument, reads slot 9. scroll, the eleventh, reads slot 0, which is the root itself. A
        // view of another type at any slot would make its cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The root is the scroll field, so its mapping tag is cleared through that field before
        // setRootTag records this binding on it.
        this.scroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x1, recording one pending rebind
                // for requestRebind to schedule.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a requested rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so executing only zeroes the flags, and hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
