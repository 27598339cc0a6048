/*
 * Concrete binding for activity_connection_data: it finds the layout's views once, hands them to
 * the abstract parent's constructor, and tracks pending work in one dirty-flag word. The public
 * constructor calls mapBindings, which fills a 27-slot array using the id-to-slot table from the
 * static block. The private constructor then casts each slot and registers the binding on the
 * root. This class has no variables or observed fields, so executeBindings only clears the flags,
 * and every read or write of mDirtyFlags happens under the object's lock.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityConnectionDataBindingImpl extends ActivityConnectionDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for that table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // these ids fill slots 1 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.default_header, 5);
        sViewsWithIds.put(R.id.last_name_layout, 6);
        sViewsWithIds.put(R.id.last_name, 7);
        sViewsWithIds.put(R.id.last_name_hint, 8);
        sViewsWithIds.put(R.id.first_name_layout, 9);
        sViewsWithIds.put(R.id.first_name, 10);
        sViewsWithIds.put(R.id.first_name_hint, 11);
        sViewsWithIds.put(R.id.patronymic_name_layout, 12);
        sViewsWithIds.put(R.id.patronymic_name, 13);
        sViewsWithIds.put(R.id.patronymic_warning, 14);
        sViewsWithIds.put(R.id.your_address_layout, 15);
        sViewsWithIds.put(R.id.your_address, 16);
        sViewsWithIds.put(R.id.address_hint, 17);
        sViewsWithIds.put(R.id.flat_layout, 18);
        sViewsWithIds.put(R.id.flat, 19);
        sViewsWithIds.put(R.id.flat_hint, 20);
        sViewsWithIds.put(R.id.email_layout, 21);
        sViewsWithIds.put(R.id.email, 22);
        sViewsWithIds.put(R.id.email_hint, 23);
        sViewsWithIds.put(R.id.checkNotification, 24);
        sViewsWithIds.put(R.id.next_button, 25);
        sViewsWithIds.put(R.id.btnLicence, 26);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Entry point for a root view already inflated from the layout; mapBindings returns the
     * Object[] that the private constructor unpacks.
     */
    public ActivityConnectionDataBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 27 is the array size: the root slot plus the 26 ids registered above. A smaller count
        // would leave the higher slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The localFieldCount of 0 passed on tells the superclass that nothing here is observed.
     */
    private ActivityConnectionDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: address_hint was put at slot 17, so bindings[17] is cast to
        // AppCompatTextView and becomes the first view argument, addressHint; btnBack from slot 3
        // comes second.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.CheckBox) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.EditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Button) bindings[25]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            );
        // Slot 0 is the root FrameLayout, which has no field in the parent class and is kept here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root, so the view carries no
        // leftover tag.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so later lookups on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the word to 1 marks the whole layout dirty, under the same lock that
                // executeBindings takes.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block; it schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because both the all-ones
            // starting value and the 1 written by invalidateAll are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and reports it as set while storing nothing, since this class has
        // no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the flags, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
