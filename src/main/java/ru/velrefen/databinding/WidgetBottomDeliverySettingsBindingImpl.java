/*
 * Connects the views of one layout to typed fields. The public constructor walks the inflated view
 * tree once and collects seven views into an array. The private constructor then passes six of
 * them to the superclass and keeps the root LinearLayout itself. No variables or observable fields
 * are bound, so a rebind only clears the dirty flag. The constructor ends with invalidateAll,
 * which sets that flag and schedules the rebind.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetBottomDeliverySettingsBindingImpl extends WidgetBottomDeliverySettingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids take 1 to 6. For example, deliver_email_input is put at 5, and bindings[5]
     * becomes the EditText passed first to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.velrefen.R.id.drag_panel, 1);
        sViewsWithIds.put(ru.velrefen.R.id.delivery_by_post_button, 2);
        sViewsWithIds.put(ru.velrefen.R.id.delivery_by_email_button, 3);
        sViewsWithIds.put(ru.velrefen.R.id.deliver_email_layout, 4);
        sViewsWithIds.put(ru.velrefen.R.id.deliver_email_input, 5);
        sViewsWithIds.put(ru.velrefen.R.id.save_button, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetBottomDeliverySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root in slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetBottomDeliverySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found by its tag during mapping, so the tag is cleared here. setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field starts with all bits set; during construction this call replaces that with
        // 0x1, which marks one pending rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, and only executeBindings brings it back to 0.
        synchronized(this) {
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
        // The superclass was given a local field count of 0, so nothing is observed and a change
        // never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so executing only resets the flags to 0.
        // hasPendingBindings then reports false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
