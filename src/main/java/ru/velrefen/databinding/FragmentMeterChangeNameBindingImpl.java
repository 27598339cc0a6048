/*
 * Concrete binding for the meter-name screen. A static table numbers the five views that have ids.
 * The constructor has mapBindings fill a six-slot array, gives slots 1 to 5 to the parent's
 * fields, and keeps the LinearLayout root from slot 0. The layout has no variables or observed
 * fields, so the rebind cycle only sets and clears one bit.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.velrefen.R;

public class FragmentMeterChangeNameBindingImpl extends FragmentMeterChangeNameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table maps ids to slots. For example, textAddressSelected maps to 3, so bindings[3] is
     * cast to AppCompatTextView and becomes textAddressSelected.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarAddress, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.textAddressSelected, 3);
        sViewsWithIds.put(R.id.buttonAddressSelecting, 4);
        sViewsWithIds.put(R.id.recyclerViewMeterName, 5);
    }
    /**
     * The root from slot 0. The parent class has no field for it, so it is kept here for clearing
     * its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMeterChangeNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 6: the root slot plus the five table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMeterChangeNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the table: 1 is the app bar, 4 is the address-selecting image, 2 is the
        // back image, 5 is the list and 3 is the text.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout-name tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It is written under the lock that readers take.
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
            // There are no variables, so nothing is stored and any id gives true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observed can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no data to apply. Clearing the flags lets hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
