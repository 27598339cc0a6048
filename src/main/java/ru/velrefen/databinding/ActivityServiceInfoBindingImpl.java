/*
 * Fills ActivityServiceInfoBinding from a view tree. A static table maps 28 view ids to slots in a
 * 30-entry array, mapBindings walks the tree once to fill that array, and the private constructor
 * casts each slot and passes it to the superclass. The calls run in a fixed order: public
 * constructor, then mapBindings, then the private constructor, then invalidateAll. setVariable
 * stores nothing and onFieldChange reports no change, so the dirty flag only records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

@SuppressWarnings("unused")
public class ActivityServiceInfoBindingImpl extends ActivityServiceInfoBinding {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array, filling slots 2 through 29. For
        // example, R.id.button_back goes to slot 6, which the private constructor passes as
        // buttonBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarLayout, 2);
        sViewsWithIds.put(R.id.service_title_container, 3);
        sViewsWithIds.put(R.id.service_name_background, 4);
        sViewsWithIds.put(R.id.service_title_container_background, 5);
        sViewsWithIds.put(R.id.button_back, 6);
        sViewsWithIds.put(R.id.service_name, 7);
        sViewsWithIds.put(R.id.service_info_container, 8);
        sViewsWithIds.put(R.id.service_title_icon, 9);
        sViewsWithIds.put(R.id.service_price_container, 10);
        sViewsWithIds.put(R.id.service_price_value, 11);
        sViewsWithIds.put(R.id.price_description, 12);
        sViewsWithIds.put(R.id.images_container, 13);
        sViewsWithIds.put(R.id.images_scroller_background, 14);
        sViewsWithIds.put(R.id.several_images_scroller, 15);
        sViewsWithIds.put(R.id.single_image_container, 16);
        sViewsWithIds.put(R.id.single_image, 17);
        sViewsWithIds.put(R.id.service_description, 18);
        sViewsWithIds.put(R.id.items_counter, 19);
        sViewsWithIds.put(R.id.create_request_button, 20);
        sViewsWithIds.put(R.id.button_open_addition_info, 21);
        sViewsWithIds.put(R.id.text_addition_info, 22);
        sViewsWithIds.put(R.id.image_addition_info, 23);
        sViewsWithIds.put(R.id.contract_offer_text, 24);
        sViewsWithIds.put(R.id.debtInfo, 25);
        sViewsWithIds.put(R.id.view_message_fo_debtor, 26);
        sViewsWithIds.put(R.id.icon_info, 27);
        sViewsWithIds.put(R.id.tv_message_for_debtor, 28);
        sViewsWithIds.put(R.id.payDebt, 29);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * 30 is the array length, slots 0 to 29. It must exceed the highest slot in the table (29), or
     * mapBindings would write past the end of the array.
     */
    public ActivityServiceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityServiceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the superclass's alphabetical parameter order, so the
        // second argument is slot 21 (buttonOpenAdditionInfo), not slot 1. The 0 is the local
        // field count, since no observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (ru.velrefen.app.widgets.ItemsCounterView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.webkit.WebView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.view.View) bindings[26]
            );
        // Slots 0 and 1 have no entry in the id table, so mapBindings fills them from tags on
        // those views; they are kept only as private fields.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to find this view, so the marker does not stay on the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can later
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executePendingBindings instead of running it now.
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
        // Accepts any id and value, stores nothing and returns true regardless, so setting a
        // variable has no visible effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no field change can call
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate, so views keep whatever
            // state callers give them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
