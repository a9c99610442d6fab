/*
 * Binds the r_folder_child layout, a LinearLayoutCompat root holding a title, several image views
 * and plain divider views, to typed fields so callers reach each widget directly. The static block
 * pairs eleven view ids with slots 1 to 11, the constructor casts each slot into a field, and the
 * root at slot 0 is found by its tag. No view takes an expression value and no field is observed,
 * so dirty tracking is a single refresh bit that the binding pass only clears. The static inflate
 * and bind overloads all end in the constructor after bind checks the root tag.
 */
package com.solvirix.scientificstudy.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RFolderChildBinding extends ViewDataBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cbDiscussion;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cbEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cbStatus;
    /**
     * Slot 5 holds a LinearLayoutCompat container, so callers get a layout, not an image view.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat imgMore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgRound;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgShare;
    @NonNull
    public final android.view.View imgView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linLine;
    /**
     * Root LinearLayoutCompat at slot 0; it has no entry in sViewsWithIds, so it is found by its
     * tag and kept private.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Slot 7 holds an AppCompatImageView, so callers must use it as an image view, not a text
     * view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView txtCommentCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;
    @NonNull
    public final android.view.View viewHorizontalLine;
    /**
     * The single bit 0x1 means a full refresh is due; starting at -1 leaves it set until the
     * constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public RFolderChildBinding(@NonNull
    androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    android.view.View root) {
        // The final argument, 0, means no local fields are observed, so onFieldChange has no
        // cases.
        super(bindingComponent, root, 0);
        // Returns 12 slots, 0 to 11; for example R.id.imgShare maps to 11, so bindings[11] becomes
        // imgShare.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cbDiscussion = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.cbEdit = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.cbStatus = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.imgMore = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.imgRound = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.imgShare = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.imgView = (android.view.View) bindings[1];
        this.linLine = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's layout tag once it is mapped; setRootTag below then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.txtCommentCount = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.viewHorizontalLine = (android.view.View) bindings[3];
        setRootTag(root);
        // Sets the refresh flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while the refresh flag is set, that is, between an invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report returns false and never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored for any id, and every call reports true.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flag under the same lock as invalidateAll is the whole pass,
        // because no view here takes an expression value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RFolderChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RFolderChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, honouring root and attachToRoot, and returns the
        // binding created for the layout's root.
        return androidx.databinding.DataBindingUtil.<com.solvirix.scientificstudy.databinding.RFolderChildBinding>inflate(inflater, R.layout.r_folder_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RFolderChildBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RFolderChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied;
        // bind then checks the root tag.
        return bind(inflater.inflate(R.layout.r_folder_child, null, false), bindingComponent);
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RFolderChildBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RFolderChildBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, a null tag included, before
        // any slot is cast.
        if (!"layout/r_folder_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.solvirix.scientificstudy.databinding.RFolderChildBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    static {
        // This layout has no includes, so mapBindings receives null for them.
        sIncludes = null;
        // Ids map to slots 1 to 11 in the order the constructor reads them; changing a slot here
        // requires the same change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgView, 1);
        sViewsWithIds.put(R.id.linLine, 2);
        sViewsWithIds.put(R.id.viewHorizontalLine, 3);
        sViewsWithIds.put(R.id.imgRound, 4);
        sViewsWithIds.put(R.id.imgMore, 5);
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.txtCommentCount, 7);
        sViewsWithIds.put(R.id.cbStatus, 8);
        sViewsWithIds.put(R.id.cbDiscussion, 9);
        sViewsWithIds.put(R.id.cbEdit, 10);
        sViewsWithIds.put(R.id.imgShare, 11);
    }
}
