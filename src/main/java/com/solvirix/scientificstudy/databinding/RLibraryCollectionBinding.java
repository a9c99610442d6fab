/*
 * Wraps an inflated r_library_collection card whose root MaterialCardView is exposed as conPraise.
 * It also exposes a row container, a collection image, question-count, title and time text, and a
 * launch button. Callers obtain it through the inflate or bind factories. Both end in the
 * constructor, which pulls the eight views out of the mapBindings array by slot and casts each
 * one. The binding holds no variables, so executeBindings only clears the dirty flag that
 * invalidateAll set.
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

public class RLibraryCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 7 to the seven inner view ids. mapBindings therefore needs 8 slots, with
     * slot 0 being the card root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainRow, 1);
        sViewsWithIds.put(R.id.imgCollection, 2);
        sViewsWithIds.put(R.id.txtQueCount, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.txtTime, 6);
        sViewsWithIds.put(R.id.btnLaunch, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLaunch;
    @NonNull
    public final com.google.android.material.card.MaterialCardView conPraise;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCollection;
    @NonNull
    public final android.widget.RelativeLayout linearLayout;
    @NonNull
    public final android.widget.RelativeLayout mainRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQueCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;
    /**
     * Flag 0 is the only flag that is meaningful. Every bit is set at first so hasPendingBindings
     * is true before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RLibraryCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLaunch = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        // The card root comes from slot 0 and its marker tag is cleared right after it is cast.
        this.conPraise = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.conPraise.setTag(null);
        this.imgCollection = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.linearLayout = (android.widget.RelativeLayout) bindings[4];
        this.mainRow = (android.widget.RelativeLayout) bindings[1];
        this.txtQueCount = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.txtTime = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        setRootTag(root);
        // Schedules a first bind pass. With no expressions, that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with just bit 0 rather than adding to them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind pass is still due. executeBindings sets the flags back
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects are registered, so every call falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, so setVariable can never fail for this
        // binding.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock so they are never reset halfway through a
            // concurrent invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RLibraryCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RLibraryCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the r_library_collection layout and the given parent.
        // The parent is used even when attachToRoot is false.
        return DataBindingUtil.<RLibraryCollectionBinding>inflate(inflater, R.layout.r_library_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RLibraryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RLibraryCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind, which verifies the layout tag.
        return bind(inflater.inflate(R.layout.r_library_collection, null, false), bindingComponent);
    }
    @NonNull
    public static RLibraryCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RLibraryCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag is not the r_library_collection marker.
        if (!"layout/r_library_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RLibraryCollectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
