/*
 * Concrete binding for the adverts list screen. A static table numbers the six views that have
 * ids. The constructor lets mapBindings fill a seven-slot array, passes each slot to the parent's
 * fields, and uses slot 0, the SlidingUpPanelLayout root, as slidingLayout. The layout has no
 * variables or observed fields, so the dirty flag only tracks whether the single initial pass has
 * run.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ru.velrefen.R;
import ru.velrefen.app.widgets.EmptyScreenWidget;

public class FragmentAdvertsListBindingImpl extends FragmentAdvertsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table maps ids to slots. For example, swipe_refresh_layout maps to 1, so bindings[1]
     * becomes swipeRefreshLayout. The sliding panel is not in the table because mapBindings places
     * the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.adverts_list, 2);
        sViewsWithIds.put(R.id.empty_screen, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.get_access_button, 5);
        sViewsWithIds.put(R.id.sliding_parent, 6);
    }

    public FragmentAdvertsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 7: the root slot plus the six ids in the table, covering slots 0 to 6 read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAdvertsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, cast to SlidingUpPanelLayout for slidingLayout. Slots 1 to 6 follow
        // the table, e.g. get_access_button maps to 5, giving bindings[5] as the Button.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (EmptyScreenWidget) bindings[3]
            , (Button) bindings[5]
            , (ProgressBar) bindings[4]
            , (SlidingUpPanelLayout) bindings[0]
            , (RelativeLayout) bindings[6]
            , (SwipeRefreshLayout) bindings[1]
            );
        // slidingLayout is the root, so this drops the root's layout-name tag before setRootTag
        // records the binding on it.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing beyond the first pass can be invalidated.
                // The write happens under the lock that readers take.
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
            // No variables exist, so nothing is stored and the result is true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed value can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no data to apply. Clearing the flags makes hasPendingBindings return false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
