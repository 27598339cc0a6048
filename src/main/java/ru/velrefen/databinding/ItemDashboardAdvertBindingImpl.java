/*
 * Concrete binding for item_dashboard_advert that finds the root FrameLayout and the card, image
 * and title views, and stores an Advert through setItem or setVariable. The constructor stores
 * this binding on the root and calls invalidateAll, which sets the dirty flag and requests a
 * rebind. executeBindings only clears the flag, so the stored Advert is not written to any view
 * here.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;
import ru.velrefen.modern.data.model.Advert;

public class ItemDashboardAdvertBindingImpl extends ItemDashboardAdvertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_card, 1);
        sViewsWithIds.put(R.id.advert_image, 2);
        sViewsWithIds.put(R.id.advert_title, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemDashboardAdvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDashboardAdvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass parameters: the image is slot 2, the title
        // slot 3 and the card slot 1, matching the ids put in sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.webkit.WebView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than 0x1, and hasPendingBindings only checks that some bit is
            // set.
            mDirtyFlags = 0x2L;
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
        // Variable id 1 goes to setItem, where a non-null value that is not an Advert throws
        // ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setItem((Advert) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Advert item) {
        this.mItem = item;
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
