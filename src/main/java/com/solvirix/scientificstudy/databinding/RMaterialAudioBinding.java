/*
 * Binds the views of the r_material_audio layout to typed fields, so callers reach a text view, a
 * delete image, a download image and a progress bar without looking them up. Every static inflate
 * and bind path ends in the constructor. It first passes the layout tag check, either in bind
 * below or inside DataBindingUtil.inflate. The constructor collects the tagged views into an
 * array, copies them into final fields and marks the binding dirty. The dirty state is
 * mDirtyFlags, read and written under the instance lock by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RMaterialAudioBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
    // root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edtAudio, 1);
    sViewsWithIds.put(R.id.imgDeleteAudio, 2);
    sViewsWithIds.put(R.id.audioDownload, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
  }

  @NonNull public final AppCompatImageView audioDownload;

  @NonNull public final AppCompatTextView edtAudio;

  @NonNull public final AppCompatImageView imgDeleteAudio;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RelativeLayout relAudioAttachment;

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public RMaterialAudioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 5 covers the root in slot 0 plus id slots 1 to 4; any slot number put in sViewsWithIds
    // must stay below this size.
    final Object[] bindings =
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.audioDownload = (AppCompatImageView) bindings[3];
    this.edtAudio = (AppCompatTextView) bindings[1];
    this.imgDeleteAudio = (AppCompatImageView) bindings[2];
    this.progressBar = (ProgressBar) bindings[4];
    this.relAudioAttachment = (RelativeLayout) bindings[0];
    // Clears the layout tag that bind checked, so a second static bind call on this same view
    // fails that check and throws.
    this.relAudioAttachment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Setting the single 0x1 bit and asking for a rebind leads the base class to call
    // executeBindings later.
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
      // Zeroing the mask is what makes hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RMaterialAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialAudioBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RMaterialAudioBinding>inflate(
        inflater, com.solvirix.scientificstudy.R.layout.r_material_audio, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RMaterialAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.r_material_audio, null, false), bindingComponent);
  }

  @NonNull
  public static RMaterialAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMaterialAudioBinding bind(
      @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Putting the constant first means a view with no tag does not throw NullPointerException; the
    // RuntimeException message then shows "null".
    if (!"layout/r_material_audio_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RMaterialAudioBinding(bindingComponent, view);
  }
}
