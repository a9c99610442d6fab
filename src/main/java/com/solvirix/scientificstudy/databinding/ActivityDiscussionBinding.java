/*
 * Binds the activity_discussion layout to typed view fields, including two RecyclerViews, a seek
 * bar and a RichLinkView, and carries no data variables. Every static inflate and bind path ends
 * in the constructor. The constructor maps the tree once, casts each slot to its field, and leaves
 * the binding marked dirty. mDirtyFlags is guarded by the instance lock: invalidateAll sets it,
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

public class ActivityDiscussionBinding extends ViewDataBinding {
  /**
   * Null because the layout includes no sub-layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Registers thirteen ids in slots 1 through 13. Slot 0 is the root, and the constructor's
   * indices must match these numbers.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.linearLayoutTab, 3);
    sViewsWithIds.put(R.id.rvTab, 4);
    sViewsWithIds.put(R.id.circleImageView3, 5);
    sViewsWithIds.put(R.id.txtName, 6);
    sViewsWithIds.put(R.id.appCompatTextView10, 7);
    sViewsWithIds.put(R.id.imgMoreOption, 8);
    sViewsWithIds.put(R.id.txtRichTextView, 9);
    sViewsWithIds.put(R.id.relativeLayout, 10);
    sViewsWithIds.put(R.id.imgPlay, 11);
    sViewsWithIds.put(R.id.seekBar, 12);
    sViewsWithIds.put(R.id.rvDiscussion, 13);
  }

  // views
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView appCompatTextView10;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView circleImageView3;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView imgMoreOption;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgPlay;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutTab;
  /**
   * Root LinearLayoutCompat from slot 0, kept private. Only the registered child views are
   * exposed.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  public final android.widget.RelativeLayout relativeLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDiscussion;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTab;
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtName;
  /**
   * View class from the io.github.ponnamkarthik richlinkpreview library, resolved from slot 9.
   */
  @NonNull
  public final io.github.ponnamkarthik.richlinkpreview.RichLinkView txtRichTextView;

  public ActivityDiscussionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 14 is the root plus thirteen ids, and every index read below lies in 0 through 13.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    // Each cast must match the class declared in the layout XML, or construction fails with
    // ClassCastException.
    this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.appCompatTextView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.circleImageView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.imgMoreOption = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
    this.imgPlay = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
    this.linearLayoutTab = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root's marker tag once mapping no longer needs it.
    this.mboundView0.setTag(null);
    this.relativeLayout = (android.widget.RelativeLayout) bindings[10];
    this.rvDiscussion = (androidx.recyclerview.widget.RecyclerView) bindings[13];
    this.rvTab = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.seekBar = (androidx.appcompat.widget.AppCompatSeekBar) bindings[12];
    this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
    this.txtName = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.txtRichTextView = (io.github.ponnamkarthik.richlinkpreview.RichLinkView) bindings[9];
    // The root is linked to this binding, and invalidateAll then marks it pending and requests a
    // rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit in place of the all-ones field initializer.
        mDirtyFlags = 0x1L;
    }
    // Schedules a rebind pass through the base class, ending in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means pending. After construction the flags are 0x1L, and after
        // executeBindings they are 0.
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
    // No field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags in one locked step, so hasPendingBindings turns false until the
    // next invalidateAll.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityDiscussionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscussionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates against the given parent, and attaches the root there if
    // attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_discussion, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscussionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Standalone inflation uses a null parent, which leaves the root's layout_* attributes
    // unresolved. The result then passes the bind() tag check.
    return bind(inflater.inflate(R.layout.activity_discussion, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityDiscussionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscussionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's marker string is accepted. Otherwise a
    // RuntimeException reports the tag actually found, such as "view:null".
    if (!"layout/activity_discussion_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDiscussionBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
