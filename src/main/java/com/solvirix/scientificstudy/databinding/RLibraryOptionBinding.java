/*
 * Wraps an inflated r_library_option row: a ConstraintLayout root exposed as conPraise, an image,
 * a first-letter text view and a name text view. Callers set the contents themselves through these
 * public fields. Construction runs through the inflate or bind factories into the constructor,
 * which resolves the four views from the mapBindings array. No data is bound, so a rebind only
 * clears the dirty flag.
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

public class RLibraryOptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image, first-letter and name ids take slots 1 to 3. The root takes slot 0, giving the 4
     * slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgPraise, 1);
        sViewsWithIds.put(R.id.firstLetter, 2);
        sViewsWithIds.put(R.id.txtPraiseName, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conPraise;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstLetter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPraise;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPraiseName;
    /**
     * Bit 0 is the only real flag. The all-ones start keeps the binding pending until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RLibraryOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.conPraise = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag after the root is taken from slot 0.
        this.conPraise.setTag(null);
        this.firstLetter = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.imgPraise = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.txtPraiseName = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0 and then requests a rebind, which schedules the pass that
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so field changes are never acted on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id, with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero inside the lock, so flags set by a concurrent
            // invalidateAll are not wiped out mid-read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RLibraryOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RLibraryOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates r_library_option through DataBindingUtil under the given parent, attaching only
        // if attachToRoot is true.
        return DataBindingUtil.<RLibraryOptionBinding>inflate(inflater, R.layout.r_library_option, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RLibraryOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RLibraryOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A detached inflate followed by bind, which requires the root's layout tag.
        return bind(inflater.inflate(R.layout.r_library_option, null, false), bindingComponent);
    }
    @NonNull
    public static RLibraryOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RLibraryOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes bind throw a RuntimeException.
        if (!"layout/r_library_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RLibraryOptionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
