/*
 * Concrete category-screen binding. mapBindings walks the inflated tree once into a 12-slot array,
 * the super constructor casts slots into the public view fields, and a one-word dirty flag records
 * whether a binding pass is pending. With no variables and no observed fields, a pass only clears
 * the flag. Every access to mDirtyFlags holds the instance lock, and requestRebind is called after
 * the lock is released.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.velrefen.R;

public class ScreenCategoryBindingImpl extends ScreenCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts to create nested bindings for.
        sIncludes = null;
        // Ids fill slots 1 to 11; slot 0 is the only slot without an id entry and is filled by
        // mapBindings from its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.service_title_container, 2);
        sViewsWithIds.put(R.id.service_image, 3);
        sViewsWithIds.put(R.id.service_image_shadow, 4);
        sViewsWithIds.put(R.id.service_name, 5);
        sViewsWithIds.put(R.id.service_price, 6);
        sViewsWithIds.put(R.id.viewDescriptionSubcategory, 7);
        sViewsWithIds.put(R.id.textDescriptionSubcategory, 8);
        sViewsWithIds.put(R.id.textInvisibleDescriptionSubcategory, 9);
        sViewsWithIds.put(R.id.buttonOpenFullDescription, 10);
        sViewsWithIds.put(R.id.services_recycler_view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScreenCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot, 11, plus one; a new view id needs a slot here, a larger count
        // and a matching argument in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ScreenCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; each cast slot must line up with the parameter order of
        // ScreenCategoryBinding's constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Slot 0, a LinearLayout, has no public field and is held privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Its tag is cleared after mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Starts with every flag dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit used means everything is dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due; the initial all-ones value also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set; the class has no variable fields to store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings turns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
