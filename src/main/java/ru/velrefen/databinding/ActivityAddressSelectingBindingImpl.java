/*
 * Concrete binding for activity_address_selecting. mapBindings fills an 8-slot array: slot 0 holds
 * the root LinearLayout and slots 1 to 7 hold the ids in sViewsWithIds. The constructor casts
 * slots 1 to 7 into the parent's fields. The layout has no variables or observed fields, so the
 * binding pass only clears the dirty flag set by invalidateAll.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityAddressSelectingBindingImpl extends ActivityAddressSelectingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // This id-to-slot table is read by mapBindings. Its slots line up with the parent
        // constructor's parameters, so changing an index changes which view each cast receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apartment_input, 1);
        sViewsWithIds.put(R.id.apartment_layout, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.button_continue, 4);
        sViewsWithIds.put(R.id.button_skip_step, 5);
        sViewsWithIds.put(R.id.progressRegistration, 6);
        sViewsWithIds.put(R.id.radioGroupAddressList, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set at first, so the binding is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressSelectingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAddressSelectingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
                , (android.widget.RadioGroup) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the inflation tag from the root before setRootTag puts this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every call reports success and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag; there is no view state to write.
            mDirtyFlags = 0;
        }
    }
}
