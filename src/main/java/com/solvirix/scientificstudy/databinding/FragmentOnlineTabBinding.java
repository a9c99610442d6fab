/*
 * Gives typed access to the views of fragment_online_tab: a batches label, a clear label, a close
 * icon, a search view, a progress bar and a list. The static id table gives each view a slot in
 * mapBindings' result, and the constructor casts each field from its own slot number, not from the
 * order of the fields. With no includes or variables, the dirty-flag methods only track whether a
 * pass is due and update no views. Instances come from inflate or bind, and bind checks the root
 * tag.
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
 * Binding for fragment_online_tab: the grade sheet's views, with no variables.
 */
public class FragmentOnlineTabBinding extends ViewDataBinding {
  /**
   * No included layouts, so the include table is null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slots run 1 to 6 in this order, so searchView3 is slot 4 and rvClass is slot 6.
    sViewsWithIds.put(R.id.txtBatches, 1);
    sViewsWithIds.put(R.id.txtClear, 2);
    sViewsWithIds.put(R.id.imgClose, 3);
    sViewsWithIds.put(R.id.searchView3, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
    sViewsWithIds.put(R.id.rvClass, 6);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgClose;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvClass;
  @NonNull
  public final androidx.appcompat.widget.SearchView searchView3;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtBatches;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtClear;

  public FragmentOnlineTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Seven slots: the root at 0 plus the six views with ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clearing the root's layout tag makes a later bind on the same view fail the tag check.
    this.mboundView0.setTag(null);
    // The fields are assigned by slot number, so their order here can differ from the table
    // without mixing up views.
    this.imgClose = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.progressBar = (android.widget.ProgressBar) bindings[5];
    this.rvClass = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    this.searchView3 = (androidx.appcompat.widget.SearchView) bindings[4];
    this.txtBatches = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.txtClear = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    // Stores this binding on the root for DataBindingUtil.getBinding.
    setRootTag(root);
    // Starts dirty so a first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1; any nonzero value reads as pending.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later instead of calling it here.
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
    // No observed fields, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Taken and reset under the lock; no views are updated because the layout has no
        // expressions.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentOnlineTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnlineTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout with root as the parent for layout params and attaches
    // it only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_online_tab, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentOnlineTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnlineTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so no parent layout params apply, then applies bind's tag check.
    return bind(inflater.inflate(R.layout.fragment_online_tab, null, false), bindingComponent);
  }

  @NonNull
  public static FragmentOnlineTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnlineTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Views that are not this layout's root, or that are already bound, are rejected here.
    if (!"layout/fragment_online_tab_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentOnlineTabBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
