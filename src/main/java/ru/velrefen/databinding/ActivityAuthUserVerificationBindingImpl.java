/*
 * Connects the activity_auth_user_verification views to the base holder's fields and keeps an
 * empty refresh cycle. mapBindings fills eighteen slots from the root using the static id map. The
 * private constructor casts them into the base constructor in field order. A dirty-flag word under
 * the instance lock records whether a rebind is pending, and executeBindings only clears it.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityAuthUserVerificationBindingImpl extends ActivityAuthUserVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The LinearLayout in slot 1 has no id in the static map, so it is kept here rather than in a
     * public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the unnamed LinearLayout, so the ids start at 2; sum, for
        // example, maps to 13, and bindings[13] is cast to EditText for the sum parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_parent, 2);
        sViewsWithIds.put(R.id.status_icon, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.default_header, 5);
        sViewsWithIds.put(R.id.period_layout, 6);
        sViewsWithIds.put(R.id.period, 7);
        sViewsWithIds.put(R.id.period_hint, 8);
        sViewsWithIds.put(R.id.account_layout, 9);
        sViewsWithIds.put(R.id.account, 10);
        sViewsWithIds.put(R.id.account_hint, 11);
        sViewsWithIds.put(R.id.sum_layout, 12);
        sViewsWithIds.put(R.id.sum, 13);
        sViewsWithIds.put(R.id.sum_hint, 14);
        sViewsWithIds.put(R.id.next_button, 15);
        sViewsWithIds.put(R.id.skip_button, 16);
        sViewsWithIds.put(R.id.sliding_parent, 17);
    }

    private long mDirtyFlags = -1L;

    public ActivityAuthUserVerificationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityAuthUserVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.Button) bindings[15]
                , (android.widget.EditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (ru.velrefen.app.widgets.ActiveSlidingUpPanel) bindings[0]
                , (android.widget.RelativeLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.EditText) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the plain tag of the root, slot 0, as the line above did for slot 1.
        this.slidingLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id and stores nothing, so callers cannot tell a known variable from
        // an unknown one.
        boolean variableSet = true;
        return variableSet;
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
