/*
 * Concrete binding for the bottom-accounts layout. It maps five view ids to slots 1 to 5, with the
 * root LinearLayout in slot 0. It then casts the slots into the base fields and marks the binding
 * dirty. With no variables or observed fields, a rebind only clears the flag.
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

public class WidgetBottomAccountsBindingImpl extends WidgetBottomAccountsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Five ids plus the root slot give the 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drag_panel, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.addresses_container, 3);
    sViewsWithIds.put(R.id.accept_button, 4);
    sViewsWithIds.put(R.id.decline_button, 5);
  }
  /**
   * -1L has every bit set, so the binding is pending from the start.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public WidgetBottomAccountsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WidgetBottomAccountsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Constructor order, not slot order: acceptButton is slot 4, dragPanel slot 1.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tag, ties the binding to the root, then schedules the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Guarded by the lock; requestRebind follows outside it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flag to 0; there are no expressions to apply.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
