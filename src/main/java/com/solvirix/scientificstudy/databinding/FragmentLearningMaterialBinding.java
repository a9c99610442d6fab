/*
 * Gives typed access to the views of fragment_learning_material: the title, description and topic
 * fields, the attachment label, the video-link row with its field and done icon, the audio-record
 * row with its recorder, a progress bar and a list. There are no includes and no variables, so the
 * binding cycle only moves mDirtyFlags. The constructor and invalidateAll set the flags,
 * hasPendingBindings tests them, and executeBindings clears them without touching any view.
 * Callers get an instance from inflate or bind, and both paths check the root tag first.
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
 * Binding for fragment_learning_material: the learning material form and its attachments, with no variables.
 */
public class FragmentLearningMaterialBinding extends ViewDataBinding {
  /**
   * No included layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 11 follow these entries in order, and the root takes slot 0, giving 12 slots.
    sViewsWithIds.put(R.id.edtQueTitle, 1);
    sViewsWithIds.put(R.id.edtDescription, 2);
    sViewsWithIds.put(R.id.edtTopic, 3);
    sViewsWithIds.put(R.id.txtAttachment, 4);
    sViewsWithIds.put(R.id.relYoutubeLinkAttachment, 5);
    sViewsWithIds.put(R.id.edtVideoLink, 6);
    sViewsWithIds.put(R.id.imgDone, 7);
    sViewsWithIds.put(R.id.relAudioRecord, 8);
    sViewsWithIds.put(R.id.recordView, 9);
    sViewsWithIds.put(R.id.progressBar, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtDescription;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtQueTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtTopic;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtVideoLink;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgDone;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  /**
   * Recorder widget from the com.tougee.recorderview library; this binding only holds the
   * reference.
   */
  @NonNull
  public final com.tougee.recorderview.AudioRecordView recordView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat relAudioRecord;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat relYoutubeLinkAttachment;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAttachment;

  public FragmentLearningMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 passed up means no observable fields are tracked, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0);
    // Walks the tree once and puts each view listed in sViewsWithIds into its slot; 12 covers
    // slots 0 to 11.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Once the root's layout tag is cleared, a second bind on the same view fails the tag check.
    this.mboundView0.setTag(null);
    this.edtQueTitle = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
    this.edtDescription = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
    this.edtTopic = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
    this.txtAttachment = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.relYoutubeLinkAttachment = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
    this.edtVideoLink = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
    this.imgDone = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
    this.relAudioRecord = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
    this.recordView = (com.tougee.recorderview.AudioRecordView) bindings[9];
    this.progressBar = (android.widget.ProgressBar) bindings[10];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[11];
    // Stores this binding on the root so DataBindingUtil.getBinding can return it.
    setRootTag(root);
    // Marks the binding dirty so a first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag this binding uses, and any nonzero value reads as pending.
        mDirtyFlags = 0x1L;
    }
    // Queues executeBindings rather than running it on this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags matter, since it has no included layout to check.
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
    // No fields are observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are taken and reset under the lock, and no view is updated because the layout
        // has no expressions.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentLearningMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLearningMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout with root as parent for layout params and attaches it
    // only if attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_learning_material, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLearningMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLearningMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so no parent layout params apply, then goes through bind's tag
    // check.
    return bind(inflater.inflate(R.layout.fragment_learning_material, null, false), bindingComponent);
  }

  @NonNull
  public static FragmentLearningMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLearningMaterialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws for any view that is not this layout's root or has already been bound.
    if (!"layout/fragment_learning_material_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLearningMaterialBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
