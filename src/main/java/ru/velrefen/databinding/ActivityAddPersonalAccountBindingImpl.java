/*
 * Concrete binding for activity_add_personal_account. The constructor has mapBindings walk the
 * view tree once, fill a 6-slot array by the indices in sViewsWithIds, and pass the cast views to
 * the abstract parent. The layout has no variables or observed fields. The dirty flag therefore
 * only records whether the first, empty binding pass has run.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityAddPersonalAccountBindingImpl extends ActivityAddPersonalAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root sliding panel,
        // which is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.next_button, 2);
        sViewsWithIds.put(R.id.period, 3);
        sViewsWithIds.put(R.id.status_parent, 4);
        sViewsWithIds.put(R.id.sum, 5);
    }

    /**
     * -1 sets every bit, so the binding counts as pending before the constructor's invalidateAll
     * narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddPersonalAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one slot for the root plus the five ids above; the count must cover the highest
        // index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAddPersonalAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (ru.velrefen.app.widgets.ActiveSlidingUpPanel) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.EditText) bindings[5]
        );
        // Clears the tag that data binding placed on the root during inflation. setRootTag then
        // stores this binding on the root.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass. executeBindings then only clears the flag.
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
            // True from invalidateAll until the next executeBindings, since nothing else changes
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; there are no expressions to evaluate and no view state to
            // write.
            mDirtyFlags = 0;
        }
    }
}
