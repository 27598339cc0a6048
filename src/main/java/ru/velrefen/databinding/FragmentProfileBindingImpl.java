/*
 * Locates the views of fragment_profile and hands them to FragmentProfileBinding. A static table
 * gives each of fifty view ids a slot from 1 to 50. The public constructor has mapBindings walk
 * the tree into a 51-slot array, whose slot 0 holds the root, an ActiveSlidingUpPanel. The private
 * constructor passes every slot to the parent, clears the root's tag, stores the binding on the
 * root and schedules one rebind. The layout binds no variables or expressions, so the flag methods
 * only record whether that rebind is still pending.
 */
package ru.velrefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Null: no included layouts are registered here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slot 0 never appears, because mapBindings finds the
        // root by its layout tag and not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 50 without gaps, so the array needs 51 entries.
        sViewsWithIds.put(R.id.content, 1);
        // Example: a view with id user_name lands in slot 2. The constructor casts that slot to
        // AppCompatTextView and passes it as the userName argument.
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.textRegistrationDate, 3);
        sViewsWithIds.put(R.id.edit_user_name_button, 4);
        sViewsWithIds.put(R.id.items_layout, 5);
        sViewsWithIds.put(R.id.field_icon, 6);
        sViewsWithIds.put(R.id.items_title, 7);
        sViewsWithIds.put(R.id.add_personal_account, 8);
        sViewsWithIds.put(R.id.items_parent, 9);
        sViewsWithIds.put(R.id.phone_icon, 10);
        sViewsWithIds.put(R.id.phone_title, 11);
        sViewsWithIds.put(R.id.edit_phone_button, 12);
        sViewsWithIds.put(R.id.phone, 13);
        sViewsWithIds.put(R.id.email_layout, 14);
        sViewsWithIds.put(R.id.email_icon, 15);
        sViewsWithIds.put(R.id.email_title, 16);
        sViewsWithIds.put(R.id.edit_email_button, 17);
        sViewsWithIds.put(R.id.email, 18);
        sViewsWithIds.put(R.id.unapproved_email_layout, 19);
        sViewsWithIds.put(R.id.unapproved_email_icon, 20);
        sViewsWithIds.put(R.id.unapproved_email, 21);
        sViewsWithIds.put(R.id.repeat_email, 22);
        sViewsWithIds.put(R.id.cancel_email, 23);
        sViewsWithIds.put(R.id.distribution, 24);
        sViewsWithIds.put(R.id.distribution_icon, 25);
        sViewsWithIds.put(R.id.distribution_label, 26);
        sViewsWithIds.put(R.id.switcher_request_status, 27);
        sViewsWithIds.put(R.id.switcher_advert_notifications, 28);
        sViewsWithIds.put(R.id.distribution_advert_notifications_hint, 29);
        sViewsWithIds.put(R.id.viewSettingsPush, 30);
        sViewsWithIds.put(R.id.viewEsia, 31);
        sViewsWithIds.put(R.id.imageLock, 32);
        sViewsWithIds.put(R.id.btnEsia, 33);
        sViewsWithIds.put(R.id.tvEsia, 34);
        sViewsWithIds.put(R.id.logoEsia, 35);
        sViewsWithIds.put(R.id.btnUnbind, 36);
        sViewsWithIds.put(R.id.line2, 37);
        sViewsWithIds.put(R.id.imagePushOff, 38);
        sViewsWithIds.put(R.id.labelPushOff, 39);
        sViewsWithIds.put(R.id.tvPushOn, 40);
        sViewsWithIds.put(R.id.groupPushOff, 41);
        sViewsWithIds.put(R.id.imagePushOn, 42);
        sViewsWithIds.put(R.id.labelPushOn, 43);
        sViewsWithIds.put(R.id.tvPushOff, 44);
        sViewsWithIds.put(R.id.groupPushOn, 45);
        sViewsWithIds.put(R.id.btnSettings, 46);
        sViewsWithIds.put(R.id.buttonDeleteProfile, 47);
        sViewsWithIds.put(R.id.logout_button, 48);
        sViewsWithIds.put(R.id.progress, 49);
        // The highest slot. The array length 51 passed to mapBindings must stay above it, or the
        // tree walk writes past the end of the array.
        sViewsWithIds.put(R.id.sliding_parent, 50);
    }

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the array length: the root in slot 0 plus one slot for each of the fifty entries
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's alphabetical parameter order, so slot numbers jump
        // around. slidingLayout takes bindings[0], the root, and content takes bindings[1]. A cast
        // to the wrong type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.view.View) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ProgressBar) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (ru.velrefen.app.widgets.ActiveSlidingUpPanel) bindings[0]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            );
        // The root is exposed only as slidingLayout, so its layout tag is cleared through that
        // field once mapping has finished.
        this.slidingLayout.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it instead of
        // walking the tree again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, because no variables exist that could need their own flag bits.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame instead of running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones and invalidateAll leaves it at 1, so this stays true
            // until executeBindings resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to evaluate and no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
