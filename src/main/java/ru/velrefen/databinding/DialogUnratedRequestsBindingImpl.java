/*
 * Concrete binding for the unrated-requests dialog. A static table gives each view that has an id
 * a slot number. The constructor has mapBindings walk the inflated tree into a five-slot array,
 * hands slots 1 to 4 to the parent's fields, and keeps slot 0, the RelativeLayout root, for
 * itself. The layout has no variables and no observed fields, so the rebind cycle only sets and
 * clears one dirty bit.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuyakaido.android.cardstackview.CardStackView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import ru.velrefen.R;

public class DialogUnratedRequestsBindingImpl extends DialogUnratedRequestsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array that mapBindings fills. For example, requests_cards maps to 1,
     * so bindings[1] is cast to CardStackView and becomes requestsCards. No id uses slot 0, which
     * holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.requests_cards, 1);
        sViewsWithIds.put(R.id.rating, 2);
        sViewsWithIds.put(R.id.never_ask_button, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogUnratedRequestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 5: the root slot plus the four ids in the table. The casts below read slots
        // up to 4, so the size has to cover them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUnratedRequestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (MaterialRatingBar) bindings[2]
            , (CardStackView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout-name tag the root was inflated with. setRootTag then records this
        // binding on the root, so the binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables. The write happens under the
                // same lock that hasPendingBindings and executeBindings take.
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
            // The layout declares no variables, so nothing is stored and true comes back for any
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed value exists and a change never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no data to push into the views. The pass only clears the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
