/*
 * Wraps fragment_lib_question, a relative layout and a list, plus the included empty-list layout
 * whose binding it owns. The static tables give each view a slot in mapBindings' result, and the
 * constructor casts the slots and links the include. Invalidation, pending checks and execution
 * act on mDirtyFlags and then pass on to includeBinding, so both layouts are always flushed
 * together. Instances come from inflate or bind, and bind checks the root tag.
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
 * Binding for fragment_lib_question: the question list with the included empty-list message, with
 * no variables.
 */
public class FragmentLibQuestionBinding extends ViewDataBinding {
  /**
   * Four slots: the root is 0, relativeLayout is 1, recyclerView is 2 and the activity_no_record
   * include is 3.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The include sits under the view in slot 0, the root, and its binding goes in slot 3.
    sIncludes.setIncludes(0, new String[] {"activity_no_record"}, new int[] {3}, new int[] {R.layout.activity_no_record});
    // Each id maps to the slot the constructor casts later; the two must stay in step.
    sViewsWithIds.put(R.id.relativeLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @Nullable
  public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.RelativeLayout relativeLayout;

  public FragmentLibQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // The count 4 is the highest slot, 3, plus one.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clearing the root's layout tag makes a repeat bind on this view throw.
    this.mboundView0.setTag(null);
    this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[3];
    // Routes the included binding's rebind requests through this binding.
    setContainedBinding(this.includeBinding);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value reads as pending until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the included layout in the same call.
    includeBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The binding also counts as pending while the included layout has work left.
    if (includeBinding.hasPendingBindings()) {
        return true;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Reset under the lock so a later invalidateAll keeps its flag for the next pass.
        mDirtyFlags = 0;
    }
    // The only work here is flushing the included binding, because this layout has no expressions.
    executeBindingsOn(includeBinding);
  }

  @NonNull
  public static FragmentLibQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_lib_question, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLibQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so a wrong root tag throws.
    return bind(inflater.inflate(R.layout.fragment_lib_question, null, false), bindingComponent);
  }

  @NonNull
  public static FragmentLibQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view that is not this layout's root, or that has already been bound, fails this check.
    if (!"layout/fragment_lib_question_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLibQuestionBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
