/*
 * Binds the activity_add_question layout to seven typed view fields and carries no data variables.
 * The static inflate overloads either inflate through DataBindingUtil with a parent or inflate
 * standalone and pass through bind(). bind() checks the root's marker tag before running the
 * constructor. The constructor fills the fields from one mapBindings pass and leaves the binding
 * marked dirty. The dirty flag is guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it.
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

public class ActivityAddQuestionBinding extends ViewDataBinding {
  /**
   * Null because the layout includes no sub-layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Registers six ids in slots 1 through 6. Slot 0 is reserved for the root, which needs no entry
   * here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imgCancel, 3);
    sViewsWithIds.put(com.solvirix.amulya_institute.R.id.txtSave, 4);
    sViewsWithIds.put(R.id.txtQuestionsType, 5);
    sViewsWithIds.put(R.id.container, 6);
  }

  // views
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final android.widget.FrameLayout container;
  /**
   * The root ConstraintLayout from slot 0, exposed publicly here under the name header.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout header;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCancel;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtQuestionsType;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSave;

  public ActivityAddQuestionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 7 is the root plus the six registered ids. Every index read below falls in 0
    // through 6.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    // A cast that disagrees with the view class in the layout throws ClassCastException during
    // construction.
    this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.container = (android.widget.FrameLayout) bindings[6];
    this.header = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the marker tag that bind() matched, once the tree has been mapped.
    this.header.setTag(null);
    this.imgCancel = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
    this.txtQuestionsType = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.txtSave = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    // The root is linked to this binding before invalidateAll sets the flags to 0x1L and asks for
    // a rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones field initializer with a single bit, so any nonzero value means
        // work is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero flags mean pending. The flags read 0x1L after construction and read 0 after
        // executeBindings.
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
    // Always false, so no field change ever triggers a rebind of this layout.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock, which leaves hasPendingBindings false until the
    // next invalidateAll.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Hands inflation to DataBindingUtil with the caller's parent and attach choice.
    return DataBindingUtil.inflate(inflater, R.layout.activity_add_question, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Standalone inflation has no parent and no attachment, and the result is routed through
    // bind() so the tag check runs.
    return bind(inflater.inflate(R.layout.activity_add_question, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityAddQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A missing or different tag throws a RuntimeException whose message includes the tag found,
    // for example "view:null".
    if (!"layout/activity_add_question_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddQuestionBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
