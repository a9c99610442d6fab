/*
 * Wraps the r_repeat_day layout, whose root is itself the chDay checkbox, so there is no container
 * and no id map. The constructor maps that single view, clears its layout tag and requests one
 * rebind; nothing is bound, so the checkbox's text and state are left to the caller. The dirty
 * flag is the only state and goes from all-ones to 0x1 in the constructor, then to 0 once
 * executeBindings runs.
 */
package com.solvirix.scientificstudy.databinding;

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
 * Binding for r_repeat_day: one day's tick, with no variables.
 */
public class RRepeatDayBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox chDay;

  public RRepeatDayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // A count of 1 with null includes and a null id map: the root is the only view, at
    // bindings[0].
    final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
    this.chDay = (androidx.appcompat.widget.AppCompatCheckBox) bindings[0];
    // chDay is the root, so this clears the "layout/r_repeat_day_0" tag that bind checks; binding
    // the same checkbox again through this class throws.
    this.chDay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 under the lock; any nonzero value makes hasPendingBindings true.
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
        // Zeroing the flag is all the rebind does here.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RRepeatDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RRepeatDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.r_repeat_day, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RRepeatDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RRepeatDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.r_repeat_day, null, false), bindingComponent);
  }

  @NonNull
  public static RRepeatDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RRepeatDayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A checkbox inflated elsewhere, or already bound here, has another or a null tag and throws.
    if (!"layout/r_repeat_day_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RRepeatDayBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
