/*
 * Connects the activity_check_ls views to the base holder's fields while keeping a refresh cycle
 * with nothing to evaluate. mapBindings fills twenty-three slots from the root using the static id
 * map. The private constructor casts them into the base constructor in field order. One dirty-flag
 * word under the instance lock tracks pending rebinds between invalidateAll and executeBindings.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityCheckLsBindingImpl extends ActivityCheckLsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and the ids fill 1 to 22, each one backing a public field, so no
        // private view field is kept. groupError, for example, maps to 9, and bindings[9] is cast
        // to Group.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.progressRegistration, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.layout_err, 6);
        sViewsWithIds.put(R.id.ic_im, 7);
        sViewsWithIds.put(R.id.error_text, 8);
        sViewsWithIds.put(R.id.groupError, 9);
        sViewsWithIds.put(R.id.default_header, 10);
        sViewsWithIds.put(R.id.period_layout, 11);
        sViewsWithIds.put(R.id.period, 12);
        sViewsWithIds.put(R.id.period_hint, 13);
        sViewsWithIds.put(R.id.account_layout, 14);
        sViewsWithIds.put(R.id.account, 15);
        sViewsWithIds.put(R.id.account_hint, 16);
        sViewsWithIds.put(R.id.sum_layout, 17);
        sViewsWithIds.put(R.id.sum, 18);
        sViewsWithIds.put(R.id.sum_hint, 19);
        sViewsWithIds.put(R.id.next_button, 20);
        sViewsWithIds.put(R.id.button_request_connection, 21);
        sViewsWithIds.put(R.id.sliding_parent, 22);
    }

    private long mDirtyFlags = -1L;

    public ActivityCheckLsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slot 0 plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityCheckLsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding a view of an unexpected type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.Button) bindings[20]
                , (android.widget.EditText) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (ru.velrefen.app.widgets.ActiveSlidingUpPanel) bindings[0]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.EditText) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // This is the root from slot 0; its plain tag is cleared after mapping.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks the base to schedule a rebind, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Stores nothing for any id, so a true result does not mean the value is used.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
