/*
 * Wraps the fragment_que_share_with_class view tree, exposing its header, two spinners, send
 * button and progress bar as typed fields resolved once at construction. It observes nothing and
 * binds no values. The dirty flag is set by invalidateAll and cleared by executeBindings, with no
 * other effect. Callers get an instance through the inflate or bind factories or the constructor,
 * and bind refuses any view whose tag does not match this layout.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class FragmentQueShareWithClassBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapping walks only this layout's own tree.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, from 1 for broadcastMsgRow up to 6 for pb, leaving 0 for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, becomes 1 after invalidateAll and 0 after executeBindings; it is accessed
     * under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayoutCompat broadcastMsgRow;
    @NonNull
    public final Spinner classList;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final AppCompatButton sendMsgBtn;
    @NonNull
    public final Spinner subjectList;
    @NonNull
    public final AppCompatTextView txtHeader;

    static { sIncludes = null; sViewsWithIds = new SparseIntArray(); sViewsWithIds.put(R.id.broadcastMsgRow, 1); sViewsWithIds.put(R.id.txtHeader, 2); sViewsWithIds.put(R.id.classList, 3); sViewsWithIds.put(R.id.subjectList, 4); sViewsWithIds.put(R.id.sendMsgBtn, 5); sViewsWithIds.put(R.id.pb, 6); }

    /**
     * The 0 passed to the superclass means no fields are observed. mapBindings fills 7 slots, and
     * the root FrameLayout's tag is cleared after mapping. invalidateAll then sets the flag and
     * requests the first rebind.
     */
    public FragmentQueShareWithClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) { super(bindingComponent, root, 0); this.mDirtyFlags = -1; Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds); this.broadcastMsgRow = (LinearLayoutCompat) bindings[1]; this.classList = (Spinner) bindings[3]; this.mboundView0 = (FrameLayout) bindings[0]; this.mboundView0.setTag(null); this.pb = (ProgressBar) bindings[6]; this.sendMsgBtn = (AppCompatButton) bindings[5]; this.subjectList = (Spinner) bindings[4]; this.txtHeader = (AppCompatTextView) bindings[2]; setRootTag(root); invalidateAll(); }

    public void invalidateAll() { synchronized (this) { this.mDirtyFlags = 1; } requestRebind(); }

    /**
     * Pending work exists only while the flag is nonzero, since there is no nested binding to
     * consult.
     */
    public boolean hasPendingBindings() { synchronized (this) { if (this.mDirtyFlags != 0) { return true; } return false; } }

    /**
     * Nothing is observed, so every change notice is refused with false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    /**
     * Only resets the flag under the lock; no view is updated.
     */
    protected void executeBindings() { synchronized (this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0; } }

    @NonNull
    public static FragmentQueShareWithClassBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }

    /**
     * Inflates detached with no parent before bind checks the root's tag.
     */
    @NonNull
    public static FragmentQueShareWithClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) { return bind(inflater.inflate(R.layout.fragment_que_share_with_class, null, false), component); }

    @NonNull
    public static FragmentQueShareWithClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    @NonNull
    public static FragmentQueShareWithClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) { return DataBindingUtil.inflate(inflater, R.layout.fragment_que_share_with_class, root, attachToRoot, component); }

    @NonNull
    public static FragmentQueShareWithClassBinding bind(@NonNull View view) { return bind(view, DataBindingUtil.getDefaultComponent()); }

    /**
     * A view with any other tag, including null, causes a RuntimeException reporting that tag.
     */
    @NonNull
    public static FragmentQueShareWithClassBinding bind(@NonNull View view, @Nullable DataBindingComponent component) { if ("layout/fragment_que_share_with_class_0".equals(view.getTag())) { return new FragmentQueShareWithClassBinding(component, view); } throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }

    /**
     * Ignores the id and the value and returns true for any input.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
}
