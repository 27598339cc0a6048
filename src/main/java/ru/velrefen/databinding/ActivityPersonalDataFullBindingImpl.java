/*
 * Concrete binding for activity_personal_data_full. It finds each view once through mapBindings,
 * casts it into the parent's fields and tracks one dirty flag. sViewsWithIds fixes which array
 * slot each id lands in. The constructor reads slots in the parent's alphabetical parameter order,
 * so the two orders differ and are tied together only by those slot numbers. With no variables or
 * observed fields, executeBindings only clears the flag, which hasPendingBindings reports on.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityPersonalDataFullBindingImpl extends ActivityPersonalDataFullBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slots follow layout order, so last name (6 to 8) comes before first name (9 to 11). Slot
        // 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.progressRegistration, 4);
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
        sViewsWithIds.put(R.id.your_birthday_layout, 15);
        sViewsWithIds.put(R.id.your_birthday, 16);
        sViewsWithIds.put(R.id.birthday_error, 17);
        sViewsWithIds.put(R.id.email_layout, 18);
        sViewsWithIds.put(R.id.email, 19);
        sViewsWithIds.put(R.id.email_hint, 20);
        sViewsWithIds.put(R.id.check_request_status_agreement, 21);
        sViewsWithIds.put(R.id.check_advert_agreement, 22);
        sViewsWithIds.put(R.id.advert_agreement_text, 23);
        sViewsWithIds.put(R.id.next_button, 24);
        sViewsWithIds.put(R.id.btnLicence, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalDataFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots means the root plus the 25 views that have ids. This must match the highest
        // index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDataFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index lookups cross the two orders. For example, advertAgreementText is first in the
        // parent but takes bindings[23], the R.id.advert_agreement_text slot; firstName takes
        // bindings[10] and lastName takes bindings[7]. Swapping an index hands a view to the wrong
        // field or throws on the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.EditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Button) bindings[24]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the top LinearLayout; setRootTag then records this
        // binding on root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers every change, since nothing here is tracked separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later on the UI thread instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
