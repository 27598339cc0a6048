/*
 * Concrete binding for activity_demonstration. It maps ids to slots in a static table, has
 * mapBindings fill a 7-entry array from the root, and passes the cast slots to the parent's
 * constructor. Pending work is tracked solely in mDirtyFlags, which is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings, each under the object's lock.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityDemonstrationBindingImpl extends ActivityDemonstrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 go to the ids below, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.indicators, 3);
        sViewsWithIds.put(R.id.login_button, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
    }

    public ActivityDemonstrationBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 entries cover the root slot plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDemonstrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as mainContent, so this class keeps no separate root
        // field; for example, login_button at slot 4 becomes loginButton.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (ru.velrefen.app.widgets.slider.SliderIndicators) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tag mapBindings used on the root, reaching it through mainContent, and then
        // stores this binding as the root's tag.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single flag bit this class uses, marking the whole layout dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs, since both the initial all-ones value and the
            // 1 from invalidateAll are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set while storing nothing, since this class has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
