/*
 * Binds the r_member layout to typed fields: a ConstraintLayout root, a frame, a CircleImageView,
 * a TextView, two AppCompatTextViews, an image view and a plain view. Every static inflate or bind
 * path reaches the constructor only after the root's tag equals layout/r_member_0.
 * DataBindingUtil.inflate does this check on its own path, and bind does it on the others. The
 * constructor copies eight mapBindings slots into fields and marks the binding dirty. The dirty
 * mask is mDirtyFlags, guarded by the instance lock, and invalidateAll, hasPendingBindings and
 * executeBindings all use it.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RMemberBinding extends ViewDataBinding {

  @Nullable private static final IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps seven ids to slots 1 to 7; slot 0 is the ConstraintLayout root, assigned to main.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame, 1);
    sViewsWithIds.put(R.id.teacherImg, 2);
    sViewsWithIds.put(R.id.firstLetter, 3);
    sViewsWithIds.put(R.id.txtName, 4);
    sViewsWithIds.put(R.id.txtAdmission, 5);
    sViewsWithIds.put(R.id.imgMoreOption, 6);
    // view2 is cast only to View, so any view type under that id fits its slot.
    sViewsWithIds.put(R.id.view2, 7);
  }

  @NonNull public final TextView firstLetter;

  @NonNull public final FrameLayout frame;

  @NonNull public final AppCompatImageView imgMoreOption;

  @NonNull public final ConstraintLayout main;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library; the cast at slot 2 requires
   * the layout to use that class.
   */
  @NonNull public final CircleImageView teacherImg;

  @NonNull public final AppCompatTextView txtAdmission;

  @NonNull public final AppCompatTextView txtName;

  @NonNull public final View view2;

  /**
   * All bits start set, so the binding reports pending work until executeBindings first clears it.
   */
  private long mDirtyFlags = -1L;

  public RMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.firstLetter = (TextView) bindings[3];
    this.frame = (FrameLayout) bindings[1];
    this.imgMoreOption = (AppCompatImageView) bindings[6];
    this.main = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag, so a second static bind call on this same view throws.
    this.main.setTag(null);
    this.teacherImg = (CircleImageView) bindings[2];
    this.txtAdmission = (AppCompatTextView) bindings[5];
    this.txtName = (AppCompatTextView) bindings[4];
    this.view2 = (View) bindings[7];
    setRootTag(root);
    // Runs after every field is assigned, so a rebind never sees a half-filled binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the single 0x1 bit under the lock shared with hasPendingBindings and executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true for any nonzero mask, which covers both the initial all-ones value and 0x1.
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
      // Reading and zeroing the mask in one locked step keeps an invalidateAll that arrives during
      // the copy from being lost.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMemberBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // This path inflates through DataBindingUtil, which checks the tag, and it attaches the root
    // to the parent only if attachToRoot is true.
    return DataBindingUtil.<RMemberBinding>inflate(
        inflater, com.solvirix.scientificstudy.R.layout.r_member, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent leaves the root detached, so the caller must add getRoot() to a
    // container.
    return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.r_member, null, false), bindingComponent);
  }

  @NonNull
  public static RMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from any other layout, or one with no tag, is rejected with a RuntimeException that
    // names the tag it found.
    if (!"layout/r_member_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RMemberBinding(bindingComponent, view);
  }
}
