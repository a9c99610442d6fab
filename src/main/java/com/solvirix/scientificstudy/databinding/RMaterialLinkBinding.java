/*
 * Binds the r_material_link layout to typed fields: a relative-layout root, an image view, a
 * RichLinkView for link previews, a text view and a delete image. The static inflate and bind
 * methods share one check: the root's tag must equal layout/r_material_link_0 before the
 * constructor runs. The constructor fills the fields from mapBindings by slot and calls
 * invalidateAll. invalidateAll, hasPendingBindings and executeBindings then only set, test and
 * clear mDirtyFlags under the instance lock.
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

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

public class RMaterialLinkBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 2 holds the RichLinkView from the richlinkpreview library; the constructor casts that
    // entry to it, so the layout must use that class for this id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtImageAttachment, 1);
    sViewsWithIds.put(R.id.txtRichTextView, 2);
    sViewsWithIds.put(R.id.txtMediaLink, 3);
    sViewsWithIds.put(R.id.imgDeleteImage, 4);
  }

  @NonNull public final AppCompatImageView imgDeleteImage;

  @NonNull public final RelativeLayout relImageAttachment;

  @NonNull public final AppCompatImageView txtImageAttachment;

  @NonNull public final AppCompatTextView txtMediaLink;

  @NonNull public final RichLinkView txtRichTextView;

  /**
   * All bits start set, so hasPendingBindings is true until executeBindings first zeroes the mask.
   */
  private long mDirtyFlags = -1L;

  public RMaterialLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.imgDeleteImage = (AppCompatImageView) bindings[4];
    this.relImageAttachment = (RelativeLayout) bindings[0];
    // Clears the tag that bind checked, so the static bind on this root works only once.
    this.relImageAttachment.setTag(null);
    this.txtImageAttachment = (AppCompatImageView) bindings[1];
    this.txtMediaLink = (AppCompatTextView) bindings[3];
    // The cast throws ClassCastException if the view under txtRichTextView is not a RichLinkView.
    this.txtRichTextView = (RichLinkView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the only flag bit, then requestRebind lets the base class run executeBindings later.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The check runs inside the lock, so it never reads the mask halfway through a write by
      // invalidateAll or executeBindings.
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
      // Zeroing the mask here is what ends the pending state that invalidateAll started.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RMaterialLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialLinkBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates inflation and the tag check to DataBindingUtil, which can attach the root to the
    // parent when attachToRoot is true.
    return DataBindingUtil.<RMaterialLinkBinding>inflate(
        inflater,
        com.solvirix.scientificstudy.R.layout.r_material_link,
        root,
        attachToRoot,
        bindingComponent);
  }

  @NonNull
  public static RMaterialLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root stays detached and keeps no parent layout params.
    return bind(
        inflater.inflate(com.solvirix.scientificstudy.R.layout.r_material_link, null, false),
        bindingComponent);
  }

  @NonNull
  public static RMaterialLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialLinkBinding bind(
      @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Because the constant is compared first, a null tag gives a RuntimeException saying "null"
    // rather than a NullPointerException.
    if (!"layout/r_material_link_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RMaterialLinkBinding(bindingComponent, view);
  }
}
