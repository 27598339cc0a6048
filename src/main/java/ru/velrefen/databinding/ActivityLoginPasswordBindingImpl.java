/*
 * Concrete login-with-password binding whose root is the ActiveSlidingUpPanel itself. That is why
 * it keeps no separate root field and casts bindings[0] straight into slidingLayout. mapBindings
 * fills eleven slots: the root at 0 and ten mapped ids at 1 to 10. The constructor then clears the
 * root's tag, records the binding on the root and calls invalidateAll. executeBindings only zeroes
 * mDirtyFlags, as no variables or observed fields exist.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityLoginPasswordBindingImpl extends ActivityLoginPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ten ids for slots 1 to 10. sliding_layout has no entry because the root fills slot 0.
        // For example, R.id.sliding_parent maps to 10 and becomes the RelativeLayout
        // slidingParent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.error, 2);
        sViewsWithIds.put(R.id.forgot_password, 3);
        sViewsWithIds.put(R.id.login, 4);
        sViewsWithIds.put(R.id.login_layout, 5);
        sViewsWithIds.put(R.id.next_button, 6);
        sViewsWithIds.put(R.id.password, 7);
        sViewsWithIds.put(R.id.password_layout, 8);
        sViewsWithIds.put(R.id.progressRegistration, 9);
        sViewsWithIds.put(R.id.sliding_parent, 10);
    }

    /**
     * Starts fully dirty (-1L), so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityLoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.Button) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[9]
                , (ru.velrefen.app.widgets.ActiveSlidingUpPanel) bindings[0]
                , (android.widget.RelativeLayout) bindings[10]
        );
        // slidingLayout is the root here, so its tag is cleared just before setRootTag tags that
        // same view with this binding.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Runs only after super has assigned slidingLayout, because the line above dereferences
        // it.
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
        // Returns true for every id without storing the value; there are no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (zero local fields), so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
