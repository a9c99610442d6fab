/*
 * Binds the r_material_document layout to final fields: a relative-layout root, two image views
 * and a text view. The static factories either inflate the layout or take an existing view, check
 * that its root carries the r_material_document tag, and build the binding. The constructor fills
 * the fields from the array that mapBindings builds, in the slots set in the static block. After
 * that, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty
 * flag under the instance lock.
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

public class RMaterialDocumentBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 3 here must match the casts in the constructor, for example slot 2 holds the
    // AppCompatTextView txtMediaLink.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtImageAttachment, 1);
    sViewsWithIds.put(R.id.txtMediaLink, 2);
    sViewsWithIds.put(R.id.imgDeleteImage, 3);
  }

  @NonNull public final AppCompatImageView imgDeleteImage;

  @NonNull public final RelativeLayout relImageAttachment;

  @NonNull public final AppCompatImageView txtImageAttachment;

  @NonNull public final AppCompatTextView txtMediaLink;

  /**
   * Every bit is set at first, so hasPendingBindings is true until executeBindings clears the
   * mask.
   */
  private long mDirtyFlags = -1L;

  public RMaterialDocumentBinding(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The trailing 0 means no observable fields are tracked, which is why onFieldChange has no
    // cases and returns false.
    super(bindingComponent, root, 0);
    final Object[] bindings =
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.imgDeleteImage = (AppCompatImageView) bindings[3];
    this.relImageAttachment = (RelativeLayout) bindings[0];
    // Removes the layout tag from the root, so calling static bind again on this view throws
    // because the tag no longer matches.
    this.relImageAttachment.setTag(null);
    this.txtImageAttachment = (AppCompatImageView) bindings[1];
    this.txtMediaLink = (AppCompatTextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Writes under the same lock that hasPendingBindings and executeBindings use, so a reader
      // sees either the old mask or 0x1.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
      // Copies and clears the mask in one locked step, so a concurrent invalidateAll sets its bit
      // again after the clear instead of being lost.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RMaterialDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialDocumentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The five-argument path lets DataBindingUtil do the inflation and tag check, and it can
    // attach the root to the parent when attachToRoot is true.
    return DataBindingUtil.<RMaterialDocumentBinding>inflate(
        inflater,
        com.solvirix.scientificstudy.R.layout.r_material_document,
        root,
        attachToRoot,
        bindingComponent);
  }

  @NonNull
  public static RMaterialDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(
        inflater.inflate(com.solvirix.scientificstudy.R.layout.r_material_document, null, false),
        bindingComponent);
  }

  @NonNull
  public static RMaterialDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialDocumentBinding bind(
      @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The expected tag ends in _0, and a view inflated from any other layout is rejected with a
    // RuntimeException.
    if (!"layout/r_material_document_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RMaterialDocumentBinding(bindingComponent, view);
  }
}
