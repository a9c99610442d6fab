/*
 * Wraps an inflated r_lib_questions view tree: a question card's image area, text views and the
 * like, share, draft, edit and view containers. Each of these is exposed as a public field so
 * callers can set text and click handlers themselves. The inflate and bind factories create or
 * accept the views. The constructor resolves all eleven through mapBindings and the id-to-slot
 * table. Because no variables or observed fields exist, a rebind only clears the dirty flag and
 * the views keep whatever callers put in them.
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

public class RLibQuestionsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, relView maps to 11, so
     * bindings[11] is cast to RelativeLayout for the relView field. Slot 0 is the root, so the
     * array is sized 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgView, 1);
        sViewsWithIds.put(R.id.txtQuestionDetail, 2);
        sViewsWithIds.put(R.id.imgMore, 3);
        sViewsWithIds.put(R.id.txtQueTitle, 4);
        sViewsWithIds.put(R.id.txtIncludeMedia, 5);
        sViewsWithIds.put(R.id.relLike, 6);
        sViewsWithIds.put(R.id.relInDraft, 7);
        sViewsWithIds.put(R.id.txtPublish, 8);
        sViewsWithIds.put(R.id.relShare, 9);
        sViewsWithIds.put(R.id.relEdit, 10);
        sViewsWithIds.put(R.id.relView, 11);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMore;
    @NonNull
    public final android.widget.RelativeLayout imgView;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.RelativeLayout relEdit;
    @NonNull
    public final android.widget.RelativeLayout relInDraft;
    @NonNull
    public final android.widget.RelativeLayout relLike;
    @NonNull
    public final android.widget.RelativeLayout relShare;
    @NonNull
    public final android.widget.RelativeLayout relView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtIncludeMedia;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPublish;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQueTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQuestionDetail;
    /**
     * Bit 0 is the only flag used. Its initial all-ones value marks the binding as pending until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RLibQuestionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imgMore = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.imgView = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Removes the root's layout marker tag after mapping. That marker is what bind compares
        // against.
        this.rootLayout.setTag(null);
        this.relEdit = (android.widget.RelativeLayout) bindings[10];
        this.relInDraft = (android.widget.RelativeLayout) bindings[7];
        this.relLike = (android.widget.RelativeLayout) bindings[6];
        this.relShare = (android.widget.RelativeLayout) bindings[9];
        this.relView = (android.widget.RelativeLayout) bindings[11];
        this.txtIncludeMedia = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.txtPublish = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.txtQueTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.txtQuestionDetail = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        setRootTag(root);
        // Marks flag 0 and requests a rebind, so the first executeBindings runs and clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made outside the synchronized block, after the flag is set. A
        // rebind that runs therefore sees the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from creation until the first executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects, no local field id matches. A change never marks anything dirty
        // or triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, so an unknown variable is not
        // reported as rejected.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the same lock that invalidateAll
            // uses. The snapshot itself is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RLibQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RLibQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates r_lib_questions into the given parent and attaches it only when
        // attachToRoot is true. It then returns the binding for the inflated root.
        return DataBindingUtil.<RLibQuestionsBinding>inflate(inflater, R.layout.r_lib_questions, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RLibQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RLibQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, so layout parameters from a parent are not
        // applied. The result then passes the tag check in bind.
        return bind(inflater.inflate(R.layout.r_lib_questions, null, false), bindingComponent);
    }
    @NonNull
    public static RLibQuestionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RLibQuestionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the view's current tag when the tag does not equal the
        // r_lib_questions marker, for example when it is null.
        if (!"layout/r_lib_questions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RLibQuestionsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
