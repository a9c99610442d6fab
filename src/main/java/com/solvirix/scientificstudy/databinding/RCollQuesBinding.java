/*
 * Wraps one inflated r_coll_ques row and gives typed references to its image, title and time
 * views; callers fill these in directly, because the layout declares no variables. Every inflate
 * and bind factory ends in the constructor, which maps the view tree into an array and casts each
 * slot to a field. The only state is one dirty flag held under the instance lock: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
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

/**
 * Binding for r_coll_ques: one question row of a collection, with no variables.
 */
public class RCollQuesBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Pairs each view id with its slot in the array that mapBindings fills. For example, txtTitle
    // maps to 2, so the constructor reads bindings[2] for it, while slot 0 holds the root.
    sViewsWithIds.put(R.id.imgCollection, 1);
    sViewsWithIds.put(R.id.txtTitle, 2);
    sViewsWithIds.put(R.id.txtTime, 3);
  }

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCollection;
  @NonNull
  public final android.widget.LinearLayout mainRow;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTime;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitle;

  public RCollQuesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 4 is the root plus the three ids above. A cast below throws ClassCastException if
    // the layout puts another view type at one of these ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.imgCollection = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mainRow = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that bind checked, and setRootTag then stores this binding on the
    // root, so calling this class's bind again on the same view throws.
    this.mainRow.setTag(null);
    this.txtTime = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit before requestRebind, so hasPendingBindings already reports
        // true while the rebind waits.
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
    // Reports every variable id as accepted and stores nothing, since the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flag under the lock; no view is written, so this only ends the pending
    // state.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RCollQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RCollQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.r_coll_ques, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RCollQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RCollQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.r_coll_ques, null, false), bindingComponent);
  }

  @NonNull
  public static RCollQuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RCollQuesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view with no tag, or with a tag from another layout, fails here; a null tag makes the
    // message end in "null".
    if (!"layout/r_coll_ques_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RCollQuesBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
