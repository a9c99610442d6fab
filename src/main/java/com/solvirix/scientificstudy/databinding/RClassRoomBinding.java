/*
 * Binds the r_class_room layout, a CardView root with text views, two buttons, a circular image
 * and a checkbox, to typed fields so callers reach each widget directly. The static block pairs
 * fourteen view ids with array slots 1 to 14, the constructor casts each slot into its field, and
 * the root at slot 0 is found by its tag. No view takes an expression value and no field is
 * observed, so the binding pass only clears a single refresh flag. Instances come from the static
 * inflate and bind methods, which all end in the constructor after bind checks the root tag.
 */
package com.solvirix.scientificstudy.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RClassRoomBinding extends ViewDataBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnJoin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNotify;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chCopyClass;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgUser;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainRow;
    /**
     * Root CardView at slot 0; it has no entry in sViewsWithIds, so it is found by its tag and
     * kept private.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDis;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDiscussion;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtOver;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTeacherName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTime;
    @NonNull
    public final android.view.View view2;
    /**
     * The single bit 0x1 means a full refresh is due; starting at -1 leaves it set until the
     * constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public RClassRoomBinding(@NonNull
    androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    android.view.View root) {
        // The final argument, 0, means no local fields are observed, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0);
        // Returns 15 slots, 0 to 14; for example R.id.txtDate maps to 14, so bindings[14] becomes
        // txtDate.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnJoin = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.btnNotify = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.chCopyClass = (androidx.appcompat.widget.AppCompatCheckBox) bindings[11];
        this.imgUser = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.linButton = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mainRow = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's layout tag once it is mapped; setRootTag below then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.txtDate = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.txtDis = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.txtDiscussion = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.txtName = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.txtOver = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.txtTeacherName = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.txtTime = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.view2 = (android.view.View) bindings[10];
        setRootTag(root);
        // Sets the refresh flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings also reads and resets under the same
        // lock.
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
        // Reading and clearing the flag under the lock is the whole pass, because no view here
        // takes an expression value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RClassRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RClassRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, honouring root and attachToRoot, and returns the
        // binding created for the layout's root.
        return androidx.databinding.DataBindingUtil.<com.solvirix.scientificstudy.databinding.RClassRoomBinding>inflate(inflater, R.layout.r_class_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RClassRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RClassRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied;
        // bind then checks the root tag.
        return bind(inflater.inflate(R.layout.r_class_room, null, false), bindingComponent);
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RClassRoomBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.RClassRoomBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, a null tag included, before
        // any slot is cast.
        if (!"layout/r_class_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.solvirix.scientificstudy.databinding.RClassRoomBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    static {
        // This layout has no includes, so mapBindings receives null for them.
        sIncludes = null;
        // Ids map to slots 1 to 14 in the order the constructor reads them; changing a slot here
        // requires the same change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainRow, 1);
        sViewsWithIds.put(R.id.imgUser, 2);
        sViewsWithIds.put(R.id.txtName, 3);
        sViewsWithIds.put(R.id.linButton, 4);
        sViewsWithIds.put(R.id.btnNotify, 5);
        sViewsWithIds.put(R.id.btnJoin, 6);
        sViewsWithIds.put(R.id.txtOver, 7);
        sViewsWithIds.put(R.id.txtTeacherName, 8);
        sViewsWithIds.put(R.id.txtDis, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.chCopyClass, 11);
        sViewsWithIds.put(R.id.txtDiscussion, 12);
        sViewsWithIds.put(R.id.txtTime, 13);
        sViewsWithIds.put(R.id.txtDate, 14);
    }
}
