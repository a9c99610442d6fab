/*
 * Binds the r_material_image layout to typed fields: a relative-layout root, a question image, a
 * text view and a delete image. Each static inflate or bind variant supplies the default
 * DataBindingComponent when none is given. Each one then reaches the constructor only after the
 * root's tag has matched layout/r_material_image_0. The constructor takes views from mapBindings
 * by fixed slot and then marks the binding dirty. That flag is shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RMaterialImageBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers are the array indexes that the constructor reads back, for example imgQuestion
    // at slot 1 and imgDeleteImage at slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgQuestion, 1);
    sViewsWithIds.put(R.id.txtImageAttachment, 2);
    sViewsWithIds.put(R.id.imgDeleteImage, 3);
  }

  @NonNull public final AppCompatImageView imgDeleteImage;

  @NonNull public final AppCompatImageView imgQuestion;

  @NonNull public final RelativeLayout relImageAttachment;

  @NonNull public final AppCompatTextView txtImageAttachment;

  /**
   * All bits start set, so the binding counts as pending from the moment the field is initialised.
   */
  private long mDirtyFlags = -1L;

  public RMaterialImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.imgDeleteImage = (AppCompatImageView) bindings[3];
    this.imgQuestion = (AppCompatImageView) bindings[1];
    this.relImageAttachment = (RelativeLayout) bindings[0];
    // Dropping the root's layout tag means the static bind check cannot pass a second time on this
    // view.
    this.relImageAttachment.setTag(null);
    this.txtImageAttachment = (AppCompatTextView) bindings[2];
    setRootTag(root);
    // Called last, after every field is assigned, so the rebind it requests only ever sees a fully
    // built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Requests a rebind that later runs executeBindings and clears the flag again.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero mask, including the initial all-ones value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the mask in the same lock as reading it keeps an invalidateAll that arrives
      // during the copy from being dropped.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RMaterialImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialImageBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RMaterialImageBinding>inflate(
        inflater, com.solvirix.scientificstudy.R.layout.r_material_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RMaterialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root is created unattached; the caller places binding.getRoot()
    // itself.
    return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.r_material_image, null, false), bindingComponent);
  }

  @NonNull
  public static RMaterialImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialImageBinding bind(
      @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A mismatched or missing tag ends in a RuntimeException whose message includes the actual
    // tag, or "null".
    if (!"layout/r_material_image_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RMaterialImageBinding(bindingComponent, view);
  }
}
