/*
 * Binds the activity_auth layout's root and four text views to public fields, with no data
 * variables. Inflation either goes through DataBindingUtil with a parent, or happens standalone
 * and is then checked by bind(). Both routes reach the constructor, which maps the tree once and
 * marks the binding dirty. mDirtyFlags is the only mutable state, read and written under the
 * instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class ActivityAuthBinding extends ViewDataBinding {
  /**
   * Null because there are no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four ids occupy slots 1 to 4. The constructor reads the same indices, so a change to one side
   * must be made on the other as well.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtAsTeacher, 1);
    sViewsWithIds.put(R.id.txtAsAdmin, 2);
    sViewsWithIds.put(R.id.txtAsParent, 3);
    sViewsWithIds.put(R.id.txtHaveAnAccount, 4);
  }

  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat parent;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAsAdmin;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAsParent;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAsTeacher;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtHaveAnAccount;

  public ActivityAuthBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots: the root at index 0 plus four registered ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.parent = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // The root's marker tag, already checked by bind(), is cleared after mapping.
    this.parent.setTag(null);
    this.txtAsAdmin = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.txtAsParent = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.txtAsTeacher = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.txtHaveAnAccount = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    setRootTag(root);
    // invalidateAll sets the flags to 0x1L and requests a rebind, so the binding starts out
    // pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with one bit under the lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true whenever any bit is set: after construction it is true, and after
        // executeBindings it is false.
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
    // Returns false for every field, so no observed change marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags atomically with respect to invalidateAll.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates through DataBindingUtil using the caller's parent and attach choice.
    return DataBindingUtil.inflate(inflater, R.layout.activity_auth, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and no attachment, then validates the root through bind().
    return bind(inflater.inflate(R.layout.activity_auth, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any root whose tag is not this layout's marker string. A null tag yields a message
    // ending in "view:null".
    if (!"layout/activity_auth_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAuthBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
