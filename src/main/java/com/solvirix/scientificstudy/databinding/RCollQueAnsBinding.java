/*
 * Binds one r_coll_que_ans row: a status icon and an answer text inside a root LinearLayout, which
 * is public here as mainRow. mapBindings fills three slots from the static id table, and the
 * constructor casts each field from its slot. The dirty-flag methods only track whether a pass is
 * due, since there are no includes or variables and executeBindings updates no view. Rows are
 * created through inflate or bind, and bind requires this layout's root tag.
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
 * Binding for r_coll_que_ans: one answer of a question, with no variables.
 */
public class RCollQueAnsBinding extends ViewDataBinding {
  /**
   * No included layouts, so the include table is null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // imgAnsStatus takes slot 1 and txtAnswer slot 2, while the root takes slot 0.
    sViewsWithIds.put(R.id.imgAnsStatus, 1);
    sViewsWithIds.put(R.id.txtAnswer, 2);
  }

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgAnsStatus;
  @NonNull
  public final android.widget.LinearLayout mainRow;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAnswer;

  public RCollQueAnsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots, 0 to 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.imgAnsStatus = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mainRow = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is cleared, so a second bind on the same row view throws.
    this.mainRow.setTag(null);
    this.txtAnswer = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    // Stores this binding on mainRow so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only flag, 0x1; any nonzero value reads as pending.
        mDirtyFlags = 0x1L;
    }
    // Schedules the pass instead of running it right away.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Reset under the lock, with no view updates to apply.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RCollQueAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RCollQueAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates into root for layout params and attaches only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.r_coll_que_ans, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RCollQueAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RCollQueAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params apply, then runs bind's tag check.
    return bind(inflater.inflate(R.layout.r_coll_que_ans, null, false), bindingComponent);
  }

  @NonNull
  public static RCollQueAnsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RCollQueAnsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view that is not this layout's root or whose tag was cleared by an earlier bind.
    if (!"layout/r_coll_que_ans_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RCollQueAnsBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
