/*
 * Binds the activity_add_que_collection layout to typed view fields and keeps a
 * CollectionViewModel reference. Every static inflate and bind path ends in the constructor. The
 * constructor maps the view tree once through sViewsWithIds, casts each array slot into its field,
 * and then marks the binding dirty. Dirty state lives in mDirtyFlags and is guarded by the
 * instance lock. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it. Callers reach views through the public final fields instead of
 * looking them up by id.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.library.viewmodel.CollectionViewModel;

public class ActivityAddQueCollectionBinding extends ViewDataBinding {
  /**
   * Null because the layout has no included sub-layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view resource id to its slot in the array that mapBindings returns. Slot 0 is taken
   * by the root, so these slots run from 1 to 18 and must match the indices read in the
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imgCancel, 3);
    sViewsWithIds.put(R.id.txtQuestionsType, 4);
    sViewsWithIds.put(com.solvirix.amulya_institute.R.id.txtSave, 5);
    sViewsWithIds.put(R.id.scroll, 6);
    sViewsWithIds.put(R.id.constraint_layout, 7);
    sViewsWithIds.put(R.id.relImageAttachment, 8);
    sViewsWithIds.put(R.id.imgQuestion, 9);
    sViewsWithIds.put(R.id.txtImageAttachment, 10);
    sViewsWithIds.put(R.id.imgDeleteImage, 11);
    sViewsWithIds.put(R.id.edtTitle, 12);
    sViewsWithIds.put(R.id.imgSetting, 13);
    sViewsWithIds.put(R.id.edtDescription, 14);
    sViewsWithIds.put(R.id.spShareMode, 15);
    sViewsWithIds.put(R.id.rvQuestion, 16);
    sViewsWithIds.put(R.id.btnAddCollection, 17);
    sViewsWithIds.put(R.id.progressBar, 18);
  }

  // views
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final com.google.android.material.button.MaterialButton btnAddCollection;
  @NonNull
  public final LinearLayoutCompat constraintLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtDescription;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCancel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgDeleteImage;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgQuestion;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSetting;
  // variables
  @Nullable
  private CollectionViewModel mViewModel;
  /**
   * The layout's root ConstraintLayout, always taken from slot 0 of the mapped array and kept
   * private.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.RelativeLayout relImageAttachment;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQuestion;
  @NonNull
  public final androidx.core.widget.NestedScrollView scroll;
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spShareMode;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtImageAttachment;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtQuestionsType;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSave;

  public ActivityAddQueCollectionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array size 19 is the root slot plus the 18 ids registered above. Any slot index used
    // below must stay under this count.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    // Each cast must match the view class declared in the layout; a mismatch throws
    // ClassCastException here, at construction.
    this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.btnAddCollection = (com.google.android.material.button.MaterialButton) bindings[17];
    this.constraintLayout = (LinearLayoutCompat) bindings[7];
    this.edtDescription = (androidx.appcompat.widget.AppCompatEditText) bindings[14];
    this.edtTitle = (androidx.appcompat.widget.AppCompatEditText) bindings[12];
    this.imgCancel = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.imgDeleteImage = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
    this.imgQuestion = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
    this.imgSetting = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag, which is the layout marker string that bind() checked before
    // calling this constructor.
    this.mboundView0.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[18];
    this.relImageAttachment = (android.widget.RelativeLayout) bindings[8];
    this.rvQuestion = (androidx.recyclerview.widget.RecyclerView) bindings[16];
    this.scroll = (androidx.core.widget.NestedScrollView) bindings[6];
    this.spShareMode = (androidx.appcompat.widget.AppCompatSpinner) bindings[15];
    this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
    this.txtImageAttachment = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
    this.txtQuestionsType = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.txtSave = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    // The root is linked to this binding first, and invalidateAll then replaces the all-ones
    // initial value of mDirtyFlags with 0x2L.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps flag writes here from interleaving with the read-and-clear in
    // executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Asks the base class to schedule a rebind pass, which ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending. Right after construction the flags are 0x2L, so this
        // returns true; once executeBindings has run, they are 0 and it returns false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 117 is the only one accepted. Any other id leaves the view model unchanged and
    // returns false.
    if (117 == variableId) {
      // The cast happens before the setter, so passing an object that is not a CollectionViewModel
      // under id 117 throws ClassCastException.
      setViewModel((CollectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CollectionViewModel ViewModel) {
    // Stores the reference that getViewModel returns. Null is accepted.
    this.mViewModel = ViewModel;
  }

  @Nullable
  public CollectionViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a change reported for any observed field never marks this binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the current flags and resets them to 0 in one locked step. A later invalidateAll
    // therefore starts a fresh pending state.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityAddQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates against the given parent. When attachToRoot is true, the root is added to that
    // parent as well.
    return DataBindingUtil.inflate(inflater, R.layout.activity_add_que_collection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddQueCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, then goes through bind() so the tag check still
    // applies. With a null parent, the root's layout_* attributes are not resolved against any
    // container.
    return bind(inflater.inflate(R.layout.activity_add_que_collection, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityAddQueCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddQueCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying this layout's marker tag is accepted. A view with no tag fails because
    // equals(null) is false, and the message then ends in "view:null".
    if (!"layout/activity_add_que_collection_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddQueCollectionBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
