/*
 * Holds typed references for one r_lear_tech_status item, a container root and the txtName text
 * view, which callers set themselves because no variables are declared. All inflate and bind paths
 * reach the constructor, which maps views into an array by slot and casts them. One dirty flag,
 * guarded by the instance lock, records whether a rebind is still pending.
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
 * Binding for r_lear_tech_status: a learning or teaching status in the status popup, with no variables.
 */
public class RLearTechStatusBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // txtName takes slot 1; slot 0 is the root, which is read into mboundView0.
    sViewsWithIds.put(R.id.txtName, 1);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtName;

  public RLearTechStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 2 is the root plus txtName. The casts depend on the XML putting a LinearLayoutCompat at
    // the root and an AppCompatTextView at txtName.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Drops the layout tag from the root before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    this.txtName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    setRootTag(root);
    // Starts with the dirty bit set, so the first scheduled rebind still runs executeBindings.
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
        // A non-zero value means invalidateAll has run and executeBindings has not yet cleared the
        // flag.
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
    // No observable fields are tracked, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RLearTechStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RLearTechStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.r_lear_tech_status, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RLearTechStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RLearTechStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent, LayoutInflater ignores the root's XML layout parameters, so a caller that
    // later adds this view to a container must supply its own.
    return bind(inflater.inflate(R.layout.r_lear_tech_status, null, false), bindingComponent);
  }

  @NonNull
  public static RLearTechStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RLearTechStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view inflated from r_lear_tech_status, with its tag still in place, passes; otherwise
    // the RuntimeException names the tag it found.
    if (!"layout/r_lear_tech_status_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RLearTechStatusBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
