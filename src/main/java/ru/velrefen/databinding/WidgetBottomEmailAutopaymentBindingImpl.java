/*
 * Fills the email autopayment binding from an inflated view tree. mapBindings collects five views
 * into an array; four go to the superclass fields and the root LinearLayout stays here. No
 * variables or observable fields exist, so the dirty flag set by invalidateAll is only ever
 * cleared by executeBindings.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetBottomEmailAutopaymentBindingImpl extends WidgetBottomEmailAutopaymentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root. For example, autopayment_email_input is at 3 and becomes
     * the EditText passed first to the superclass, while save_button at 4 is passed last.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.velrefen.R.id.drag_panel, 1);
        sViewsWithIds.put(ru.velrefen.R.id.deliver_email_layout, 2);
        sViewsWithIds.put(ru.velrefen.R.id.autopayment_email_input, 3);
        sViewsWithIds.put(ru.velrefen.R.id.save_button, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetBottomEmailAutopaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetBottomEmailAutopaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapping found the root; setRootTag then stores this binding on
        // that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1, so exactly one pending rebind is
                // recorded, and requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a rebind is still due.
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
        // No observable fields are registered, so there is nothing to react to and no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, executing bindings just zeroes the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
