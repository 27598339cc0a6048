/*
 * Concrete binding for activity_personal_data. It locates each layout view once, hands them to the
 * parent's final fields and keeps one dirty flag. Construction walks the view tree through
 * mapBindings, which uses sViewsWithIds to put each view that has an id into a fixed slot of an
 * array; the constructor then casts those slots into the parent constructor. Since the binding
 * holds no variables or observed fields, a rebind only clears mDirtyFlags. That flag keeps
 * hasPendingBindings and the scheduled rebind in step with the base class.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityPersonalDataBindingImpl extends ActivityPersonalDataBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve into nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids use slots 1 through 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.progressRegistration, 4);
        sViewsWithIds.put(R.id.default_header, 5);
        sViewsWithIds.put(R.id.first_name_layout, 6);
        sViewsWithIds.put(R.id.first_name, 7);
        sViewsWithIds.put(R.id.last_name_layout, 8);
        sViewsWithIds.put(R.id.last_name, 9);
        sViewsWithIds.put(R.id.patronymic_warning, 10);
        sViewsWithIds.put(R.id.your_birthday_layout, 11);
        sViewsWithIds.put(R.id.your_birthday, 12);
        sViewsWithIds.put(R.id.birthday_error, 13);
        sViewsWithIds.put(R.id.email_layout, 14);
        sViewsWithIds.put(R.id.email, 15);
        sViewsWithIds.put(R.id.next_button, 16);
        sViewsWithIds.put(R.id.btnLicence, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots means the root at 0 plus the 17 views that have ids. This count must grow
        // whenever an entry is added to sViewsWithIds, or mapBindings has no room for the new
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange, since nothing here is
        // observed. Each slot comes from sViewsWithIds: for example, bindings[13] is the view with
        // R.id.birthday_error and becomes birthdayError.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.Button) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the top LinearLayout after mapping. setRootTag then
        // records this binding on root so that binding the same view again can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field can change independently.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it at once, so executeBindings
        // happens later on the UI thread.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, so every setVariable call is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag and writes no view, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
