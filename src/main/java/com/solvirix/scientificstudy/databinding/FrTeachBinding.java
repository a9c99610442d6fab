/*
 * Wraps an inflated fr_teach view tree and hands out typed references to its grade text, filter
 * icon, tabs, progress bar and list. It also owns the binding of the included empty-list layout.
 * The static tables tell mapBindings which slot of its result each view fills, and the constructor
 * casts those slots into fields, links the included binding and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings each act on mDirtyFlags first and then
 * forward to includeBinding, so the included layout is invalidated, checked and rebound along with
 * this one. The static inflate and bind methods are the entry points, and bind rejects any view
 * whose tag is not this layout's root tag.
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
 * Binding for fr_teach: the classroom page, its lists in tabs with the empty-list message, with
 * no variables.
 */
public class FrTeachBinding extends ViewDataBinding {
  /**
   * Seven slots in all: the root is slot 0, the five views with ids are slots 1 to 5, and the
   * activity_no_record include is slot 6.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The leading 0 is the slot of the view that holds the include, here the root; the include's
    // binding lands in slot 6 with layout activity_no_record.
    sIncludes.setIncludes(0, new String[] {"activity_no_record"}, new int[] {6}, new int[] {R.layout.activity_no_record});
    // Each entry maps a view id to its slot in the array mapBindings returns. The constructor
    // reads the same slot numbers, so changing one side without the other casts the wrong view.
    sViewsWithIds.put(R.id.txtGrade, 1);
    sViewsWithIds.put(R.id.imgFilter, 2);
    sViewsWithIds.put(R.id.tabClassRoom, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.rvClassRoom, 5);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @Nullable
  public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtGrade;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgFilter;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabClassRoom;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvClassRoom;

  public FrTeachBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // The count 7 must equal the highest slot plus one (6 + 1), or slot 6 would not fit.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // The constructor clears the root's layout tag once mapping is done, so calling bind a second
    // time on the same view fails the tag check and throws.
    this.mboundView0.setTag(null);
    this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[6];
    // Links the included binding to this one, so its rebind requests are handled through this
    // binding.
    setContainedBinding(this.includeBinding);
    this.txtGrade = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.imgFilter = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.tabClassRoom = (com.google.android.material.tabs.TabLayout) bindings[3];
    this.progressBar = (android.widget.ProgressBar) bindings[4];
    this.rvClassRoom = (androidx.recyclerview.widget.RecyclerView) bindings[5];
    // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    // Starts with everything dirty, so the first scheduled pass also flushes the include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets the
        // flags to 0.
        mDirtyFlags = 0x2L;
    }
    includeBinding.invalidateAll();
    // Schedules executeBindings instead of running it right away.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here too.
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
        // Reading and clearing the flags under the same lock means an invalidateAll that comes in
        // after the clear leaves its flag set for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // This layout binds no expressions of its own, so the only work is flushing the included
    // binding.
    executeBindingsOn(includeBinding);
  }

  @NonNull
  public static FrTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates fr_teach with root as parent for layout params, and attaches the
    // result to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.fr_teach, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FrTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params apply, then passes the view through bind
    // and its tag check.
    return bind(inflater.inflate(R.layout.fr_teach, null, false), bindingComponent);
  }

  @NonNull
  public static FrTeachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrTeachBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from fr_teach's root, or one already bound whose tag the constructor
    // cleared, ends here with a RuntimeException.
    if (!"layout/fr_teach_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FrTeachBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
