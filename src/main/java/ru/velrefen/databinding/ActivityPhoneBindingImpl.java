/*
 * Concrete binding for activity_phone, whose root is a ConstraintLayout. The constructor maps the
 * view tree once through mapBindings and sViewsWithIds, then casts the slots into the parent's
 * fields in alphabetical parameter order. The binding holds no variables and observes nothing, so
 * the dirty flag only marks whether the scheduled executeBindings has run yet.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityPhoneBindingImpl extends ActivityPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the ids take slots 1 through 12.
        sViewsWithIds.put(R.id.loading_progress_indicator, 1);
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.enter_phone_text, 3);
        sViewsWithIds.put(R.id.tilLoginPhone, 4);
        sViewsWithIds.put(R.id.editLoginPhone, 5);
        sViewsWithIds.put(R.id.enter_phone_error, 6);
        sViewsWithIds.put(R.id.send_button, 7);
        sViewsWithIds.put(R.id.text_licence_agreement, 8);
        sViewsWithIds.put(R.id.btnEnterESIA, 9);
        sViewsWithIds.put(R.id.viewLicense, 10);
        sViewsWithIds.put(R.id.checkPersonalData, 11);
        sViewsWithIds.put(R.id.licence_message, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots means the root plus 12 views with ids. Adding an id to sViewsWithIds needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices come from sViewsWithIds: for example, btnEnterESIA takes bindings[9] and
        // tilLoginPhone takes bindings[4]. The leading 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root ConstraintLayout; setRootTag then records
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass on the UI thread instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag and writes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
