/*
 * Concrete binding for the advert details screen. It maps the inflated view tree into a 16-slot
 * array once, casts each slot into the fields of ScreenAdvertDetailsBinding, then tracks pending
 * work with a single dirty-flag word. This class keeps no variables or observed fields, so
 * executeBindings only clears the flags, and invalidateAll with the base class's requestRebind
 * forms the rebind cycle. All reads and writes of mDirtyFlags happen under the instance lock.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.velrefen.R;

public class ScreenAdvertDetailsBindingImpl extends ScreenAdvertDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 2 to 15 come from ids, while
        // slots 0 and 1 have no id entry and are filled by mapBindings from the views' binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.news_container, 3);
        sViewsWithIds.put(R.id.advert_date, 4);
        sViewsWithIds.put(R.id.advert_title, 5);
        sViewsWithIds.put(R.id.advert_description, 6);
        sViewsWithIds.put(R.id.buttons_container, 7);
        sViewsWithIds.put(R.id.advert_service, 8);
        sViewsWithIds.put(R.id.button_open_addition_info, 9);
        sViewsWithIds.put(R.id.text_addition_info, 10);
        sViewsWithIds.put(R.id.image_addition_info, 11);
        sViewsWithIds.put(R.id.comments_container, 12);
        sViewsWithIds.put(R.id.comments_text, 13);
        sViewsWithIds.put(R.id.progress, 14);
        sViewsWithIds.put(R.id.sliding_parent, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ScreenAdvertDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must equal the highest slot index plus one: ids cover slots 2 to 15 and the two
        // tagged views take 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ScreenAdvertDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the field order of the super constructor; 0 says no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.webkit.WebView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[14]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[2]
            );
        // Slot 1 is a RelativeLayout with no public field, kept only privately.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Tags of the two tagged views are cleared once they have been mapped.
        this.mboundView1.setTag(null);
        this.slidingLayout.setTag(null);
        // Records this binding on the root view so later lookups on that view find this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, so the value 1 means everything is dirty.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones word, so a pass
            // is due even before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId while storing nothing, since this class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply to the views, so a pass just clears the flags, making
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
