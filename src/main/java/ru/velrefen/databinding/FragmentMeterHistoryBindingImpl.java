/*
 * Connects the meter history fragment's view tree to FragmentMeterHistoryBinding. The public
 * constructor has mapBindings collect the tagged views into a nine-slot array, and the private
 * constructor passes those slots to the base class by index. Nothing beyond view references is
 * bound: setVariable stores nothing and no local fields are observed. So the only state is
 * mDirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings reads, each
 * under this object's monitor.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.velrefen.R;

public class FragmentMeterHistoryBindingImpl extends FragmentMeterHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot in the bindings array; slot 0 is kept for the root, so the
        // eight ids fill slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarAddress, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.imageMeter, 5);
        sViewsWithIds.put(R.id.textMeterName, 6);
        sViewsWithIds.put(R.id.textMeterNumber, 7);
        sViewsWithIds.put(R.id.recyclerViewHistory, 8);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x1, and
     * executeBindings brings it back to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeterHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the eight mapped ids plus the root at index 0, so it must cover the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMeterHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; each cast reads the slot that
        // sViewsWithIds gave the id, for example bindings[3] for R.id.button_back.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared only after mapBindings has read it; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variable is stored, and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
