/*
 * Holds typed references to the views of the r_my_library layout: a linear root, two images and a
 * title text. It also tracks whether a rebind is pending. Every static inflate and bind route ends
 * in the constructor, which pulls the views out of the tree in one pass, keeps them, clears the
 * root's layout tag and marks the binding dirty. No layout variables or observed fields exist, so
 * executeBindings only resets the dirty flag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RMyLibraryBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings creates no nested bindings.
    sIncludes = null;
    // Gives each view id its slot in the array from mapBindings. Slot 0 is the tagged root, so the
    // ids take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgView, 1);
    sViewsWithIds.put(R.id.txtTitleName, 2);
    sViewsWithIds.put(R.id.imgMore, 3);
  }

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView txtTitleName;

  /**
   * Starts with all bits set, so the binding counts as pending even before invalidateAll runs; 0
   * means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  public RMyLibraryBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    super(bindingComponent, root, 0);
    // The size 4 is the root plus the three id-mapped views. Adding an id to the map without
    // raising this number would index past the array.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.imgMore = (AppCompatImageView) bindings[3];
    this.imgView = (AppCompatImageView) bindings[1];
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    // With the root's layout tag cleared, a second bind() on this same view sees a null tag and
    // throws.
    this.rootLayout.setTag(null);
    this.txtTitleName = (AppCompatTextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Accepts any variable id and stores nothing, since the layout has no variables to receive it.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset under the same lock as invalidateAll. An invalidation that
      // arrives after the reset therefore stays set.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RMyLibraryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMyLibraryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RMyLibraryBinding>inflate(inflater, R.layout.r_my_library, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RMyLibraryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMyLibraryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final DataBindingComponent bindingComponent) {
    // The layout is inflated with no parent and no attachment, so the root gets no layout params
    // from a container; bind then checks its tag.
    return bind(inflater.inflate(R.layout.r_my_library, null, false), bindingComponent);
  }

  @NonNull
  public static RMyLibraryBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMyLibraryBinding bind(@NonNull final View view,
      @Nullable final DataBindingComponent bindingComponent) {
    // Only a root carrying this layout's data binding tag passes. A view from another layout, or
    // one already bound, whose tag is now null, ends in the exception.
    if (!"layout/r_my_library_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RMyLibraryBinding(bindingComponent, view);
  }
}
