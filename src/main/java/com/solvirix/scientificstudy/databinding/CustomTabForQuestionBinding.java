/*
 * Wraps a layout whose root is the only view, an AppCompatRadioButton kept as rbTabName at slot 0.
 * No variables or observables exist, so text and checked state are set through that field, and a
 * rebind only clears mDirtyFlags.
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
 * Binding for custom_tab_for_question: one tab of the question strip, with no variables.
 */
public class CustomTabForQuestionBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton rbTabName;

  public CustomTabForQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable slots, since nothing is watched.
    super(bindingComponent, root, 0);
    // One slot, the radio button root.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.rbTabName = (androidx.appcompat.widget.AppCompatRadioButton) bindings[0];
    // The layout tag is cleared once the root is mapped, so the same view cannot pass bind's tag
    // check again.
    this.rbTabName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit only marks a pass as due; nothing reads it.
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
    boolean variableSet = true;
      // Reports every id as set although nothing is stored, since there are no variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no change is ever accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Only clears the flags; there is nothing to write to the button.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static CustomTabForQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTabForQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Attaches to root only when asked, for example when adding the tab view straight into a
    // parent.
    return DataBindingUtil.inflate(inflater, R.layout.custom_tab_for_question, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomTabForQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTabForQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so the button has no parent layout params yet.
    return bind(inflater.inflate(R.layout.custom_tab_for_question, null, false), bindingComponent);
  }

  @NonNull
  public static CustomTabForQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTabForQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root fresh from custom_tab_for_question carries this tag; any other view throws.
    if (!"layout/custom_tab_for_question_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CustomTabForQuestionBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
