/*
 * Concrete binding for activity_address_enter. mapBindings walks the inflated tree once and fills
 * a 16-slot array: slot 0 holds the root LinearLayout and slots 1 to 15 hold the ids in
 * sViewsWithIds. The constructor casts slots 1 to 15 into the parent's public fields in order,
 * keeps the root in mboundView0, tags the root with this binding and requests a first pass. With
 * no variables or observed fields, the dirty flag only records whether that pass is still pending.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityAddressEnterBindingImpl extends ActivityAddressEnterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices follow the parent's parameter order. A wrong index would cast a view to the
        // wrong type and throw ClassCastException in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_input, 1);
        sViewsWithIds.put(R.id.address_layout, 2);
        sViewsWithIds.put(R.id.apartment_input, 3);
        sViewsWithIds.put(R.id.apartment_layout, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.button_request_connection, 6);
        sViewsWithIds.put(R.id.check_address_button, 7);
        sViewsWithIds.put(R.id.city_input, 8);
        sViewsWithIds.put(R.id.city_layout, 9);
        sViewsWithIds.put(R.id.home_input, 10);
        sViewsWithIds.put(R.id.home_layout, 11);
        sViewsWithIds.put(R.id.housing_input, 12);
        sViewsWithIds.put(R.id.housing_layout, 13);
        sViewsWithIds.put(R.id.progressRegistration, 14);
        sViewsWithIds.put(R.id.text_address_not_found, 15);
    }
    /**
     * Holds the root LinearLayout privately, since the parent exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, so the binding reads as pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressEnterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus 15 mapped ids; the count must cover index 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityAddressEnterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[14]
                , (android.widget.TextView) bindings[15]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that data binding placed on the root during inflation.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind. That runs executeBindings on the next frame or
        // on executePendingBindings.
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
        // True between invalidateAll and the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so the id is ignored and true is returned for any value.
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
            // The pass only clears the flag; the views keep whatever state the caller gave them.
            mDirtyFlags = 0;
        }
    }
}
