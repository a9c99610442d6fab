/*
 * Binds one r_broadcast_message row and exposes its description, subheader, image, rvMessageMedia
 * text view and link text as typed fields. mapBindings places each view with an id into the slot
 * given by the static table, and the constructor casts each field from that slot. There are no
 * includes or variables, so mDirtyFlags only records whether a pass is due and executeBindings
 * changes no view. The binding is created through inflate or bind, which reject a view without
 * this layout's root tag.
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
 * Binding for r_broadcast_message: a broadcast message row, with no variables.
 */
public class RBroadcastMessageBinding extends ViewDataBinding {
  /**
   * No included layouts, so the include table is null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 follow this order, and the root takes slot 0, giving six slots.
    sViewsWithIds.put(R.id.txtDis, 1);
    sViewsWithIds.put(R.id.txtSubheader, 2);
    sViewsWithIds.put(R.id.imgQuestion, 3);
    sViewsWithIds.put(R.id.rvMessageMedia, 4);
    sViewsWithIds.put(R.id.txtLink, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgQuestion;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rvMessageMedia;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDis;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtLink;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSubheader;

  public RBroadcastMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Six slots: the root plus five views with ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag means binding the same row view a second time throws in bind.
    this.mboundView0.setTag(null);
    // Casts by slot number, so rvMessageMedia is slot 4 even though it is assigned second.
    this.imgQuestion = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.rvMessageMedia = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.txtDis = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.txtLink = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.txtSubheader = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    // Stores this binding on the row's root view for DataBindingUtil.getBinding.
    setRootTag(root);
    // Marks the row dirty so a first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value keeps hasPendingBindings true until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    // Queues the pass instead of running it on this call.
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
    // Nothing is observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Cleared under the lock; there are no expressions, so no view changes.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates into root for layout params and attaches only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.r_broadcast_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params apply, and then the tag is checked
    // through bind.
    return bind(inflater.inflate(R.layout.r_broadcast_message, null, false), bindingComponent);
  }

  @NonNull
  public static RBroadcastMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RBroadcastMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any view that is not this layout's root, or whose tag was cleared by an earlier bind, ends
    // here with a RuntimeException.
    if (!"layout/r_broadcast_message_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RBroadcastMessageBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
