/*
 * Concrete binding for the bottom autopayment widget. One mapBindings walk fills a 9-slot array,
 * the super constructor casts slots into the public fields, and mDirtyFlags marks a pending
 * binding pass. No variables or observed fields exist, so a pass only clears the flag, and
 * invalidateAll with requestRebind drives the cycle. Flag reads and writes hold the instance lock.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.velrefen.R;

public class WidgetBottomAutopaymentBindingImpl extends WidgetBottomAutopaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing included, so no nested bindings are created.
        sIncludes = null;
        // Ids occupy slots 1 to 8, leaving slot 0 for the tagged LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drag_panel, 1);
        sViewsWithIds.put(R.id.auto_payment_container, 2);
        sViewsWithIds.put(R.id.next_payment_date, 3);
        sViewsWithIds.put(R.id.deliver_email_layout, 4);
        sViewsWithIds.put(R.id.autopayment_email_input, 5);
        sViewsWithIds.put(R.id.auto_payment_description, 6);
        sViewsWithIds.put(R.id.save_button, 7);
        sViewsWithIds.put(R.id.cancel_button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetBottomAutopaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetBottomAutopaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; casts must follow WidgetBottomAutopaymentBinding's parameter order,
        // for example slot 2 feeds autoPaymentContainer and slot 1 feeds dragPanel.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.Button) bindings[7]
            );
        // Slot 0 has no public field and is kept privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Its mapping tag is cleared.
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Begins fully dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, meaning everything is dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set; no field receives the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
