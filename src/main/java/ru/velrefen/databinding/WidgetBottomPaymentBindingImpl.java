/*
 * Builds the payment binding from an inflated view tree. mapBindings collects 28 views into an
 * array using the id table below. The private constructor then casts 27 of them to the
 * superclass's field types and keeps the root LinearLayout. Nothing is bound, so the dirty flag
 * set by invalidateAll is only cleared again by executeBindings.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetBottomPaymentBindingImpl extends WidgetBottomPaymentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here are the indexes the private constructor reads, so changing a number
     * means changing the matching bindings index too. For example, account_number is slot 5, and
     * bindings[5] is the first superclass argument, accountNumber.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.velrefen.R.id.drag_panel, 1);
        sViewsWithIds.put(ru.velrefen.R.id.scroll, 2);
        sViewsWithIds.put(ru.velrefen.R.id.basis, 3);
        sViewsWithIds.put(ru.velrefen.R.id.configuration_item_address, 4);
        sViewsWithIds.put(ru.velrefen.R.id.account_number, 5);
        sViewsWithIds.put(ru.velrefen.R.id.payment_value, 6);
        sViewsWithIds.put(ru.velrefen.R.id.edit_text_payment_value, 7);
        sViewsWithIds.put(ru.velrefen.R.id.insurance_container, 8);
        sViewsWithIds.put(ru.velrefen.R.id.insurance_checkbox, 9);
        sViewsWithIds.put(ru.velrefen.R.id.insurance_checkbox_text, 10);
        sViewsWithIds.put(ru.velrefen.R.id.commission_disclaimer, 11);
        sViewsWithIds.put(ru.velrefen.R.id.payment_delay, 12);
        sViewsWithIds.put(ru.velrefen.R.id.email_value, 13);
        sViewsWithIds.put(ru.velrefen.R.id.edit_text_email, 14);
        sViewsWithIds.put(ru.velrefen.R.id.email_not_verified, 15);
        sViewsWithIds.put(ru.velrefen.R.id.messege_for_email, 16);
        sViewsWithIds.put(ru.velrefen.R.id.auto_payment_container, 17);
        sViewsWithIds.put(ru.velrefen.R.id.next_payment_date, 18);
        sViewsWithIds.put(ru.velrefen.R.id.auto_payment_description, 19);
        sViewsWithIds.put(ru.velrefen.R.id.view_cashback_mir, 20);
        sViewsWithIds.put(ru.velrefen.R.id.button_open_addition_info, 21);
        sViewsWithIds.put(ru.velrefen.R.id.text_cashback_mir, 22);
        sViewsWithIds.put(ru.velrefen.R.id.text_sbp_container, 23);
        sViewsWithIds.put(ru.velrefen.R.id.text_sbp, 24);
        // This id is written in camel case, unlike its neighbours, so its R field is
        // googlePayButton.
        sViewsWithIds.put(ru.velrefen.R.id.googlePayButton, 25);
        sViewsWithIds.put(ru.velrefen.R.id.confirm_payment_button, 26);
        sViewsWithIds.put(ru.velrefen.R.id.offer_link, 27);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetBottomPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: the root in slot 0 plus 27 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private WidgetBottomPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order, not slot order, so each cast picks
        // the slot that belongs to that field. For example, the second argument,
        // autoPaymentContainer, reads slot 17, and the last, viewCashbackMir, reads slot 20. If a
        // view has a different type in the layout, its cast throws ClassCastException here at
        // construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.Button) bindings[26]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Slot 0 is the root, which has no public field and is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapping found the root; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value is replaced by 0x1 during construction, leaving one
                // pending rebind for requestRebind to schedule.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind has been requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions bound, executing just zeroes the flags, so hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
