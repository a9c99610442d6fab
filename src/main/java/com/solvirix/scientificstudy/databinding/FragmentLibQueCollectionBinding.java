/*
 * Wraps the fragment_lib_que_collection view tree, giving typed access to its list and progress
 * bar plus a nested binding for the included activity_no_record layout. The constructor maps the
 * tree and marks everything dirty. Invalidation, pending-work checks and the lifecycle owner are
 * passed down to the nested binding. A change notice from it sets a dirty bit, which
 * executeBindings clears before it flushes the nested binding.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

public class FragmentLibQueCollectionBinding extends ViewDataBinding {
    /**
     * The root RelativeLayout at slot 0 holds the include activity_no_record, and that layout's
     * binding goes to slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places recyclerView at slot 2 and progressBar at slot 3 of the mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 flags a change in the included binding and bit value 2 a full invalidation; it
     * is read and written under this object's lock.
     */
    private long mDirtyFlags;
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    static { sIncludes = new IncludedLayouts(4); sIncludes.setIncludes(0, new String[]{"activity_no_record"}, new int[]{1}, new int[]{R.layout.activity_no_record}); sViewsWithIds = new SparseIntArray(); sViewsWithIds.put(R.id.recyclerView, 2); sViewsWithIds.put(R.id.progressBar, 3); }

    /**
     * mapBindings fills 4 slots, and the superclass is told of one observed field, the included
     * binding at local id 0. The root's tag is cleared after mapping. invalidateAll then replaces
     * the starting -1 with 2, invalidates the include and requests a rebind.
     */
    public FragmentLibQueCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) { super(bindingComponent, root, 1); this.mDirtyFlags = -1; Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds); this.includeBinding = (ActivityNoRecordBinding) bindings[1]; setContainedBinding(this.includeBinding); this.mboundView0 = (RelativeLayout) bindings[0]; this.mboundView0.setTag(null); this.progressBar = (ProgressBar) bindings[3]; this.recyclerView = (RecyclerView) bindings[2]; setRootTag(root); invalidateAll(); }

    public void invalidateAll() { synchronized (this) { this.mDirtyFlags = 2; } this.includeBinding.invalidateAll(); requestRebind(); }

    /**
     * True while this binding's own flags are nonzero or the included binding still has pending
     * work.
     */
    public boolean hasPendingBindings() { synchronized (this) { if (this.mDirtyFlags != 0) { return true; } } if (this.includeBinding.hasPendingBindings()) { return true; } return false; }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) { super.setLifecycleOwner(lifecycleOwner); this.includeBinding.setLifecycleOwner(lifecycleOwner); }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { switch (localFieldId) { case 0: return onChangeIncludeBinding((ActivityNoRecordBinding) object, fieldId); default: return false; } }

    /**
     * A notice with fieldId 0 sets bit 1, so flags of 0 become 1; any other fieldId is ignored and
     * returns false.
     */
    private boolean onChangeIncludeBinding(ActivityNoRecordBinding includeBinding, int fieldId) { if (fieldId != 0) { return false; } synchronized (this) { this.mDirtyFlags |= 1; } return true; }

    /**
     * Zeroes the flags under the lock and then flushes only the included binding; nothing in this
     * layout's own views is written.
     */
    protected void executeBindings() { synchronized (this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0; } executeBindingsOn(this.includeBinding); }

    @NonNull
    public static FragmentLibQueCollectionBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }

    /**
     * Inflates detached with no parent, then passes the root through bind's tag check.
     */
    @NonNull
    public static FragmentLibQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) { return bind(inflater.inflate(R.layout.fragment_lib_que_collection, null, false), component); }

    @NonNull
    public static FragmentLibQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    @NonNull
    public static FragmentLibQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) { return DataBindingUtil.inflate(inflater, R.layout.fragment_lib_que_collection, root, attachToRoot, component); }

    @NonNull
    public static FragmentLibQueCollectionBinding bind(@NonNull View view) { return bind(view, DataBindingUtil.getDefaultComponent()); }

    /**
     * Throws a RuntimeException showing the tag found unless the view carries this layout's
     * expected tag; a null tag also throws.
     */
    @NonNull
    public static FragmentLibQueCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) { if ("layout/fragment_lib_que_collection_0".equals(view.getTag())) { return new FragmentLibQueCollectionBinding(component, view); } throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }

    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
}
