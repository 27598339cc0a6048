/*
 * Wires the meter input fragment's view tree into FragmentMeterInputBinding. mapBindings gathers
 * the views listed in sViewsWithIds into a 51-slot array. The private constructor casts each slot
 * and passes it, in the base constructor's parameter order, so that it becomes a public field.
 * Nothing beyond view references is bound: setVariable stores nothing, no local fields are
 * observed, and executeBindings only clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads under this object's monitor.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.velrefen.R;

/**
 * Concrete, because it supplies the view lookup and rebind steps that FragmentMeterInputBinding
 * leaves abstract.
 */
public class FragmentMeterInputBindingImpl extends FragmentMeterInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a fixed slot; slot 0 stays for the root, so the fifty ids take
        // slots 1 to 50. The slot numbers only have to agree with the casts in the private
        // constructor, not with field or parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarAddress, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.imageMeter, 4);
        sViewsWithIds.put(R.id.textMeterName, 5);
        sViewsWithIds.put(R.id.textMeterNumber, 6);
        sViewsWithIds.put(R.id.viewHintNotInAllowedPeriod, 7);
        sViewsWithIds.put(R.id.textHintNotInAllowedPeriod, 8);
        sViewsWithIds.put(R.id.textMeterValueInput, 9);
        sViewsWithIds.put(R.id.viewsMeterInput, 10);
        sViewsWithIds.put(R.id.textMeterNameTariffOne, 11);
        sViewsWithIds.put(R.id.viewMeterInputNewValueTariffOne, 12);
        sViewsWithIds.put(R.id.tilMeterMainValueTariffOne, 13);
        sViewsWithIds.put(R.id.editMeterMainValueTariffOne, 14);
        sViewsWithIds.put(R.id.textSeparatorTariffOne, 15);
        sViewsWithIds.put(R.id.tilMeterLastValueTariffOne, 16);
        sViewsWithIds.put(R.id.editMeterLastValueTariffOne, 17);
        sViewsWithIds.put(R.id.textMeterPromptTariffOne, 18);
        sViewsWithIds.put(R.id.viewsMeterInputTariffTwo, 19);
        sViewsWithIds.put(R.id.textMeterNameTariffTwo, 20);
        sViewsWithIds.put(R.id.viewMeterInputNewValueTariffTwo, 21);
        sViewsWithIds.put(R.id.tilMeterMainValueTariffTwo, 22);
        sViewsWithIds.put(R.id.editMeterMainValueTariffTwo, 23);
        sViewsWithIds.put(R.id.textSeparatorTariffTwo, 24);
        sViewsWithIds.put(R.id.tilMeterLastValueTariffTwo, 25);
        sViewsWithIds.put(R.id.editMeterLastValueTariffTwo, 26);
        sViewsWithIds.put(R.id.textMeterPromptTariffTwo, 27);
        sViewsWithIds.put(R.id.viewsMeterInputTariffThree, 28);
        sViewsWithIds.put(R.id.textMeterNameTariffThree, 29);
        sViewsWithIds.put(R.id.viewMeterInputNewValueTariffThree, 30);
        sViewsWithIds.put(R.id.tilMeterMainValueTariffThree, 31);
        sViewsWithIds.put(R.id.editMeterMainValueTariffThree, 32);
        sViewsWithIds.put(R.id.textSeparatorTariffThree, 33);
        sViewsWithIds.put(R.id.tilMeterLastValueTariffThree, 34);
        sViewsWithIds.put(R.id.editMeterLastValueTariffThree, 35);
        sViewsWithIds.put(R.id.textMeterPromptTariffThree, 36);
        sViewsWithIds.put(R.id.viewMeterValueSingle, 37);
        sViewsWithIds.put(R.id.textMeterLastValue, 38);
        sViewsWithIds.put(R.id.textMeterLastValueList, 39);
        sViewsWithIds.put(R.id.viewMeterLastValueList, 40);
        sViewsWithIds.put(R.id.viewMeterLastValueOne, 41);
        sViewsWithIds.put(R.id.textNameMeterValueOne, 42);
        sViewsWithIds.put(R.id.textMeterLastValueOne, 43);
        sViewsWithIds.put(R.id.viewMeterLastValueTwo, 44);
        sViewsWithIds.put(R.id.textNameMeterValueTwo, 45);
        sViewsWithIds.put(R.id.textMeterLastValueTwo, 46);
        sViewsWithIds.put(R.id.viewMeterLastValueThree, 47);
        sViewsWithIds.put(R.id.textNameMeterValueThree, 48);
        sViewsWithIds.put(R.id.textMeterLastValueThree, 49);
        sViewsWithIds.put(R.id.buttonEnterMeterValue, 50);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeterInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 51 is the fifty mapped ids plus the root at index 0, so it must cover the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentMeterInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order.
        // For example, the third argument, buttonEnterMeterValue, is bindings[50], and
        // editMeterLastValueTariffOne right after it is bindings[17]. Swapping two slots of the
        // same type would compile yet attach the wrong view to a field, while a slot holding
        // another type fails its cast during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[50]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            );
        // The root is kept in a private field because the base class declares no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag happens only after mapBindings has read it in the public
        // constructor.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // Runs last, once every view field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; setting it marks the binding as stale before requestRebind
                // schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this is true from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, which matches the local field count of 0 given to the
        // base constructor, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or fields to apply, executing only clears the pending flag that
            // hasPendingBindings tests.
            mDirtyFlags = 0;
        }
    }
}
