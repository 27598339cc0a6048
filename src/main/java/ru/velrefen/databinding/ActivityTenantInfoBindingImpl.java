/*
 * Concrete binding for the tenant-info layout, whose root is a LinearLayout. A static table gives
 * each view id a slot in the array from mapBindings. The private constructor casts those slots
 * into the base fields and then marks the binding dirty. With no variables or observed fields,
 * executeBindings does nothing beyond clearing the single flag, so the views keep whatever state
 * code sets on them.
 */
package ru.velrefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.velrefen.R;

public class ActivityTenantInfoBindingImpl extends ActivityTenantInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids take slots 1 to 15, and the root sits in slot 0; that makes the 16 passed to
    // mapBindings, which must grow if an id is added.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.default_header, 1);
    sViewsWithIds.put(R.id.last_name_layout, 2);
    sViewsWithIds.put(R.id.last_name, 3);
    sViewsWithIds.put(R.id.first_name_layout, 4);
    sViewsWithIds.put(R.id.first_name, 5);
    sViewsWithIds.put(R.id.patronymic_name_layout, 6);
    sViewsWithIds.put(R.id.patronymic_name, 7);
    sViewsWithIds.put(R.id.patronymic_warning, 8);
    sViewsWithIds.put(R.id.birthdate_layout, 9);
    sViewsWithIds.put(R.id.birthdate, 10);
    sViewsWithIds.put(R.id.email_layout, 11);
    sViewsWithIds.put(R.id.email, 12);
    sViewsWithIds.put(R.id.email_hint, 13);
    sViewsWithIds.put(R.id.license, 14);
    sViewsWithIds.put(R.id.next_button, 15);
  }
  /**
   * -1L sets all 64 bits, so hasPendingBindings is true from the start; the constructor then
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityTenantInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // No included layouts, hence the null sIncludes; the returned array is indexed by the slot
    // numbers above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityTenantInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order here is the base constructor's, not the slots': birthdate is slot 10,
    // birthdateLayout slot 9, defaultHeader slot 1. A mismatched slot fails at the cast or
    // silently binds the wrong view. The 0 says no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (android.widget.EditText) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.Button) bindings[15]
        , (android.widget.EditText) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag used during mapping. setRootTag ties the binding to the root, and
    // invalidateAll comes after all fields are set.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is only read and written under this lock, because the rebind pass may run on
    // another thread than the caller.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, so 0x1 and -1L act the same here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observed fields, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing to apply; resetting to 0 makes hasPendingBindings false until the next
    // invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
