/*
 * Concrete binding for the detailing screen. A three-entry table numbers the views that have ids.
 * The constructor has mapBindings fill a four-slot array, casts each slot into the parent's fields
 * with the root in slot 0, and starts a pass. The layout has no variables or observed fields, so
 * the pass only clears a single dirty bit.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.velrefen.R;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;

public class FragmentDetailingBindingImpl extends FragmentDetailingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table gives slots; for example, recyclerView maps to 2, so bindings[2] becomes the
     * RecyclerView field. The root takes slot 0 without an entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshDetailing, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.sliding_parent, 3);
    }

    public FragmentDetailingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 4: the root slot plus the three table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDetailingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, cast to ActiveSlidingUpPanel as slidingLayout. sliding_parent
        // is slot 3, which becomes the RelativeLayout.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (ActiveSlidingUpPanel) bindings[0]
            , (RelativeLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        // Drops the root's layout-name tag so that setRootTag can record this binding on the root.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists. It is written under the same lock that readers use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Nothing is stored for any id, and the result is true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
