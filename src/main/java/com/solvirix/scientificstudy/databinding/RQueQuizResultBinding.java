/*
 * Holds the views of r_que_quiz_result: a LinearLayoutCompat root and its txtDiscussion text view,
 * which has no bound value and is set by whoever holds the binding. Construction runs through
 * mapBindings, which walks the tree once and returns the views by slot, then clears the root's
 * layout marker and marks the binding dirty. The dirty flag is the only mutable state and moves
 * from all-ones to 0x1 in the constructor, then to 0 after the first executeBindings.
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
 * Binding for r_que_quiz_result: a quiz result post of the classroom feed, with no variables.
 */
public class RQueQuizResultBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 for txtDiscussion, matching the cast of bindings[1] below.
    sViewsWithIds.put(R.id.txtDiscussion, 1);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDiscussion;

  public RQueQuizResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // After this the root's tag is null, so this class's bind rejects the same view.
    this.mboundView0.setTag(null);
    this.txtDiscussion = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the lock so a flag set on another thread is seen here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id returns true and nothing changes, so no variable set here affects the views.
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
        // There is nothing to apply, so clearing the flag ends the rebind.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RQueQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates r_que_quiz_result and, when attachToRoot is true, adds the result
    // to root before returning the binding.
    return DataBindingUtil.inflate(inflater, R.layout.r_que_quiz_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RQueQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.r_que_quiz_result, null, false), bindingComponent);
  }

  @NonNull
  public static RQueQuizResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueQuizResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects views of other layouts and views with no tag at all.
    if (!"layout/r_que_quiz_result_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RQueQuizResultBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
