/*
 * Wires the activity_ais_main views into the base holder's fields and keeps the data-binding
 * refresh cycle, which has no expressions to evaluate. mapBindings walks the root and fills a
 * ten-slot array using the static id-to-slot map. The private constructor casts the slots into the
 * base constructor. A dirty-flag word under the instance lock tracks whether a rebind is pending.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityAisMainBindingImpl extends ActivityAisMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the root ConstraintLayout from slot 0, which has no public field in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Ids take slots 1 to 9 after the root; btnBack, for example, maps to 3, and bindings[3]
        // becomes the first view argument, the btnBack field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.progressRegistration, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.scan_button, 8);
        sViewsWithIds.put(R.id.manual_button, 9);
    }

    private long mDirtyFlags = -1L;

    public ActivityAisMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAisMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.Button) bindings[9]
                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
                , (android.widget.Button) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the pending flag and the rebind request start only after every field and
        // tag is in place.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
