/*
 * Finds the discussion screen's seven views and keeps them as fields. The root LinearLayoutCompat
 * sits at slot 0, and six views with ids sit at slots 1 to 6 through sViewsWithIds. There are no
 * variables or observables, so the only state is mDirtyFlags: invalidateAll sets it and
 * executeBindings clears it, and a rebind changes no view. Whatever the toolbar, tab strip rvTab
 * or question list rvQuestionDiscussion show must be set through these fields directly.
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
 * Binding for activity_discussion_question: a collection's questions as pages with their tab strip, with no variables.
 */
public class ActivityDiscussionQuestionBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.imgClose, 2);
    sViewsWithIds.put(R.id.txtCollectionName, 3);
    sViewsWithIds.put(R.id.btnSubmit, 4);
    sViewsWithIds.put(R.id.rvTab, 5);
    sViewsWithIds.put(R.id.rvQuestionDiscussion, 6);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  public final com.google.android.material.button.MaterialButton btnSubmit;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgClose;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQuestionDiscussion;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTab;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCollectionName;

  public ActivityDiscussionQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable slots, since the layout watches no fields.
    super(bindingComponent, root, 0);
    // Seven slots: the root plus the six ids mapped above.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // The layout tag that bind checked is cleared once the views are found.
    this.mboundView0.setTag(null);
    this.btnSubmit = (com.google.android.material.button.MaterialButton) bindings[4];
    this.imgClose = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.rvQuestionDiscussion = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    this.rvTab = (androidx.recyclerview.widget.RecyclerView) bindings[5];
    this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
    this.txtCollectionName = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    setRootTag(root);
    // Marks a pass as due, though that pass writes nothing to the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit only tells hasPendingBindings that a pass is due; executeBindings never
        // reads it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction or invalidateAll until the next executeBindings clears the
        // flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports every id as taken although nothing is stored, since the layout declares no
      // variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change is ever accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing the flags is the whole pass: with no expressions there is nothing to write to
        // the views.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityDiscussionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscussionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class for this layout and attaches to root only when
    // attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_discussion_question, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDiscussionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscussionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent, so the root has no parent layout params until it is added
    // somewhere.
    return bind(inflater.inflate(R.layout.activity_discussion_question, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityDiscussionQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscussionQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root fresh from activity_discussion_question carries this tag. Other views throw, and
    // so does a root already bound, because the constructor cleared its tag.
    if (!"layout/activity_discussion_question_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDiscussionQuestionBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
