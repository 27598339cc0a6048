/*
 * Finds the sixteen id-bearing views of fragment_meters, plus its root LinearLayout, and hands
 * them to FragmentMetersBinding. The static table maps each view id to an array slot. The
 * constructor then has mapBindings fill a 17-slot array from the tree, passes the slots to the
 * parent, tags the root and schedules one rebind. The layout has no variables or expressions, so
 * the dirty flag only records whether that first rebind has run.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class FragmentMetersBindingImpl extends FragmentMetersBinding {

    /**
     * Null: no included layouts are registered for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives the array slot for a view id. Slot 0 is kept for the root, which
        // mapBindings finds by its layout tag and not by id. For example, R.id.buttonEditMeterList
        // goes to slot 12, which the constructor casts to AppCompatTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verification_screen, 1);
        sViewsWithIds.put(R.id.appbarAddress, 2);
        sViewsWithIds.put(R.id.textAddressSelected, 3);
        sViewsWithIds.put(R.id.buttonAddressSelecting, 4);
        sViewsWithIds.put(R.id.buttonFlashlight, 5);
        sViewsWithIds.put(R.id.layoutProfileNotVerified, 6);
        sViewsWithIds.put(R.id.buttonReturnMainAddress, 7);
        sViewsWithIds.put(R.id.empty_screen, 8);
        sViewsWithIds.put(R.id.verify, 9);
        sViewsWithIds.put(R.id.swipeRefreshMeters, 10);
        sViewsWithIds.put(R.id.viewsLocationInfo, 11);
        sViewsWithIds.put(R.id.buttonEditMeterList, 12);
        sViewsWithIds.put(R.id.horizontalViewMeterTypes, 13);
        sViewsWithIds.put(R.id.viewsMeterType, 14);
        sViewsWithIds.put(R.id.recyclerViewMeters, 15);
        sViewsWithIds.put(R.id.viewEmptyList, 16);
    }
    /**
     * The root view has no public field in the parent, so it is held here so that its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout boundRootLayout;

    public FragmentMetersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, covering slot 0 and slots 1 to 16. It must be larger than the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMetersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order, so each cast
        // must name the slot whose id matches that parameter. A wrong slot either throws
        // ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (ru.velrefen.app.widgets.EmptyScreenWidget) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that marked the root during inflation, now that mapping is done.
        this.boundRootLayout.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it instead of
        // mapping the tree again.
        setRootTag(root);
        // Starts the first pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because nothing else can become dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones and invalidateAll sets it to 1, so this is true from
            // construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
