/*
 * Holds typed references to the twelve child views of one r_lib_material item: title, description,
 * count and media texts; view, edit, delete, share and like controls; a publish label; and a
 * favourite checkbox. Callers set text and listeners on these fields directly, because the layout
 * declares no variables. Every factory ends in the constructor, which maps the tree into an array
 * and casts slot by slot. One lock-guarded dirty flag tracks whether a rebind is pending.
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
 * Binding for r_lib_material: a topic row with its counts, author and controls, with no variables.
 */
public class RLibMaterialBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots follow list order from 1 to 12. For example, chFavourite at 12 is read as bindings[12]
    // and cast to AppCompatCheckBox, while slot 0 stays reserved for the root.
    sViewsWithIds.put(R.id.txtTitle, 1);
    sViewsWithIds.put(R.id.txtDis, 2);
    sViewsWithIds.put(R.id.txtCount, 3);
    sViewsWithIds.put(R.id.txtIncludeMedia, 4);
    sViewsWithIds.put(R.id.relView, 5);
    sViewsWithIds.put(R.id.linEdit, 6);
    sViewsWithIds.put(R.id.relEdit, 7);
    sViewsWithIds.put(R.id.relDelete, 8);
    sViewsWithIds.put(R.id.relShare, 9);
    sViewsWithIds.put(R.id.txtPublish, 10);
    sViewsWithIds.put(R.id.relLike, 11);
    sViewsWithIds.put(R.id.chFavourite, 12);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox chFavourite;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat linEdit;
  /**
   * relDelete, relEdit and relView are text views, while relShare and relLike are containers, so
   * the prefix does not give the type; the casts below must match the XML.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView relDelete;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView relEdit;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat relLike;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat relShare;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView relView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCount;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDis;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtIncludeMedia;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPublish;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitle;

  public RLibMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 13 is the root plus the twelve ids above. A mismatch between an XML view type and
    // its cast throws ClassCastException while the binding is built.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root's layout tag, so this class's bind cannot run a second time on the same
    // view.
    this.mboundView0.setTag(null);
    this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.txtDis = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.txtCount = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.txtIncludeMedia = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.relView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.linEdit = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
    this.relEdit = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.relDelete = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
    this.relShare = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
    this.txtPublish = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
    this.relLike = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
    this.chFavourite = (androidx.appcompat.widget.AppCompatCheckBox) bindings[12];
    setRootTag(root);
    // Sets the dirty bit so a first rebind is scheduled, even though no variable is ever set.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything, so setting an unknown variable never
    // reports failure.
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
        // Takes and zeroes the flag in one locked step; nothing is bound afterward, so
        // hasPendingBindings turns false.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RLibMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RLibMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent and attachToRoot false, the root gets layout parameters from that parent but
    // is not added to it; DataBindingUtil returns this class for r_lib_material.
    return DataBindingUtil.inflate(inflater, R.layout.r_lib_material, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RLibMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RLibMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's XML layout parameters are dropped before bind checks
    // the tag.
    return bind(inflater.inflate(R.layout.r_lib_material, null, false), bindingComponent);
  }

  @NonNull
  public static RLibMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RLibMaterialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from another layout, or one whose tag was already cleared by a constructor, throws
    // here with its actual tag in the message.
    if (!"layout/r_lib_material_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RLibMaterialBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
