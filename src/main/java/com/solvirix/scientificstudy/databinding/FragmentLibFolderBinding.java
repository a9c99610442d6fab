/*
 * Wraps the inflated fragment_lib_folder view tree, resolving its views once into typed fields and
 * exposing a nested binding for the included activity_no_record layout. A caller gets an instance
 * from one of the inflate or bind factories. The constructor maps the tree, attaches the nested
 * binding and marks everything dirty. Dirty bits in mDirtyFlags are set by invalidateAll or by
 * change notices from the nested binding, and executeBindings clears them and then flushes the
 * nested binding. Pending-work checks, invalidation and the lifecycle owner are all passed from
 * this object down to the include.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public class FragmentLibFolderBinding extends ViewDataBinding {
    /**
     * Describes one include: the view at slot 1 holds activity_no_record, and that layout's
     * binding lands in slot 2 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the mapped array, for example edtSearch to 3 and
     * exFolderOne to 11; slots 0 to 2 are left for the root, the include host and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 marks a change reported by the included binding and bit value 2 marks a full
     * invalidation; it is read and written under this object's monitor.
     */
    private long mDirtyFlags;
    @NonNull
    public final AppCompatSpinner appCompatSpinner;
    @NonNull
    public final AppCompatEditText edtSearch;
    @NonNull
    public final ExpandableRecyclerView exFolderOne;
    @NonNull
    public final AppCompatImageView imgFilter;
    /**
     * Binding of the included activity_no_record layout; invalidation, pending-work checks and the
     * lifecycle owner are forwarded to it from this binding.
     */
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    public final LinearLayout linearFolder;
    @NonNull
    public final RelativeLayout linearLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView rvMyLibrary;
    @NonNull
    public final NestedScrollView svForFolder;
    @NonNull
    public final AppCompatTextView txtFolder;
    @NonNull
    public final AppCompatTextView txtMyLib;

    static { sIncludes = new IncludedLayouts(12); sIncludes.setIncludes(1, new String[]{"activity_no_record"}, new int[]{2}, new int[]{R.layout.activity_no_record}); sViewsWithIds = new SparseIntArray(); sViewsWithIds.put(R.id.edtSearch, 3); sViewsWithIds.put(R.id.relativeLayout, 4); sViewsWithIds.put(R.id.imgFilter, 5); sViewsWithIds.put(R.id.appCompatSpinner, 6); sViewsWithIds.put(R.id.svForFolder, 7); sViewsWithIds.put(R.id.txtMyLib, 8); sViewsWithIds.put(R.id.rvMyLibrary, 9); sViewsWithIds.put(R.id.txtFolder, 10); sViewsWithIds.put(R.id.exFolderOne, 11); }

    /**
     * Passes 1 to the superclass because one field, the included binding, is observed as local
     * field 0. mapBindings fills 12 slots: 0 is the root LinearLayout, 1 the RelativeLayout
     * hosting the include, 2 the included binding, and 3 to 11 the id-mapped views. Tags read
     * during mapping are then cleared from the two containers, and invalidateAll replaces the
     * starting -1 flags with 2 and requests a rebind.
     */
    public FragmentLibFolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) { super(bindingComponent, root, 1); this.mDirtyFlags = -1; Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds); this.appCompatSpinner = (AppCompatSpinner) bindings[6]; this.edtSearch = (AppCompatEditText) bindings[3]; this.exFolderOne = (ExpandableRecyclerView) bindings[11]; this.imgFilter = (AppCompatImageView) bindings[5]; this.includeBinding = (ActivityNoRecordBinding) bindings[2]; setContainedBinding(this.includeBinding); this.linearFolder = (LinearLayout) bindings[0]; this.linearFolder.setTag(null); this.linearLayout = (RelativeLayout) bindings[1]; this.linearLayout.setTag(null); this.relativeLayout = (RelativeLayout) bindings[4]; this.rvMyLibrary = (RecyclerView) bindings[9]; this.svForFolder = (NestedScrollView) bindings[7]; this.txtFolder = (AppCompatTextView) bindings[10]; this.txtMyLib = (AppCompatTextView) bindings[8]; setRootTag(root); invalidateAll(); }

    public void invalidateAll() { synchronized (this) { this.mDirtyFlags = 2; } this.includeBinding.invalidateAll(); requestRebind(); }

    /**
     * Reports pending work if this binding's own flags are nonzero or the included binding still
     * has any.
     */
    public boolean hasPendingBindings() { synchronized (this) { if (this.mDirtyFlags != 0) { return true; } } if (this.includeBinding.hasPendingBindings()) { return true; } return false; }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) { super.setLifecycleOwner(lifecycleOwner); this.includeBinding.setLifecycleOwner(lifecycleOwner); }

    /**
     * Only local field 0, the included binding, is handled; any other id returns false, so no
     * rebind follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { switch (localFieldId) { case 0: return onChangeIncludeBinding((ActivityNoRecordBinding) object, fieldId); default: return false; } }

    /**
     * Only fieldId 0 counts as a change, and it ORs in bit 1. Right after construction this takes
     * the flags from 2 to 3, and they stay there until the next executeBindings clears them.
     */
    private boolean onChangeIncludeBinding(ActivityNoRecordBinding includeBinding, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.mDirtyFlags |= 1; } return true; }

    /**
     * Takes a snapshot of the flags and zeroes them under the lock, then runs the included
     * binding's pending work outside the lock; no view of this layout is written here.
     */
    protected void executeBindings() { synchronized (this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0; } executeBindingsOn(this.includeBinding); }

    @NonNull
    public static FragmentLibFolderBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }

    /**
     * Inflates without a parent and without attaching, then runs the root through bind's tag
     * check.
     */
    @NonNull
    public static FragmentLibFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) { return bind(inflater.inflate(R.layout.fragment_lib_folder, null, false), component); }

    @NonNull
    public static FragmentLibFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    /**
     * Lets DataBindingUtil inflate the layout into root, attaching it if attachToRoot is true, and
     * return the binding it creates.
     */
    @NonNull
    public static FragmentLibFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) { return DataBindingUtil.inflate(inflater, R.layout.fragment_lib_folder, root, attachToRoot, component); }

    @NonNull
    public static FragmentLibFolderBinding bind(@NonNull View view) { return bind(view, DataBindingUtil.getDefaultComponent()); }

    /**
     * Accepts the view only if its tag equals this layout's expected tag string; any other tag,
     * including null, throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static FragmentLibFolderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) { if ("layout/fragment_lib_folder_0".equals(view.getTag())) { return new FragmentLibFolderBinding(component, view); } throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }

    /**
     * Ignores both arguments, stores nothing and returns true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
}
