/*
 * Binds an r_master_grade row to a ClassModel held as the Teacher variable. It copies the model's
 * Name into the className text view and exposes the other views as fields. setTeacher, or
 * setVariable with id 137, stores the model, registers it in observer slot 0 and sets flag 0.
 * Later changes to the model's fields arrive through onFieldChange and onChangeTeacher, which set
 * flag 0 or flag 1. Each rebind runs executeBindings, which takes a snapshot of the flags, clears
 * them and rewrites the text if any of the three flags is set.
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

public class RMasterGradeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 goes to className, which has no entry here, so these ids start at 2. With the root at
     * slot 0 this gives 5 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgRow, 2);
        sViewsWithIds.put(R.id.classTeacherImg, 3);
        sViewsWithIds.put(R.id.firstLetter, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView className;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView classTeacherImg;
    @NonNull
    public final android.widget.TextView firstLetter;
    @NonNull
    public final android.widget.FrameLayout imgRow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowClass;
    // variables
    @Nullable
    private com.solvirix.scientificstudy.Base.Model.ClassModel mTeacher;
    /**
     * Flag 0 means Teacher was replaced, flag 1 means its Name changed and flag 2 means full
     * invalidation. The all-ones start keeps the binding pending until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RMasterGradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, local field 0, which setTeacher fills.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.className = (android.widget.TextView) bindings[1];
        // Clears className's tag, like the root's, once the view is found through it.
        this.className.setTag(null);
        this.classTeacherImg = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.firstLetter = (android.widget.TextView) bindings[4];
        this.imgRow = (android.widget.FrameLayout) bindings[2];
        this.rowClass = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rowClass.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, and invalidateAll is the only place that sets it. Because
                // executeBindings tests mask 0x7, this forces the text to be written even before
                // any Teacher is set, in which case null is written.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 137: binding variable id of Teacher
        if (137 == variableId) {
            setTeacher((com.solvirix.scientificstudy.Base.Model.ClassModel) variable);
        }
        else {
            // Any id other than 137 returns false, so a caller can tell the variable is not part
            // of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacher(@Nullable com.solvirix.scientificstudy.Base.Model.ClassModel Teacher) {
        // Moves the observer registration in slot 0 to the new model before storing it. This way
        // field changes of the new model reach onFieldChange.
        updateRegistration(0, Teacher);
        this.mTeacher = Teacher;
        synchronized(this) {
            // Sets flag 0, then notifies property 137 and requests a rebind. Observers of this
            // binding learn that Teacher changed, and the next pass rereads Name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Nullable
    public com.solvirix.scientificstudy.Base.Model.ClassModel getTeacher() {
        return mTeacher;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the Teacher registered in setTeacher. Every other id falls through
            // to false.
            case 0 :
                return onChangeTeacher((com.solvirix.scientificstudy.Base.Model.ClassModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeacher(com.solvirix.scientificstudy.Base.Model.ClassModel Teacher, int fieldId) {
        // 0: any field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 88: id of the Name field
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to fields other than Name return false and cause no rebind. For example, a Name
        // change arrives as fieldId 88, sets 0x2 and returns true.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so updates arriving during this
        // pass mark the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherName = null;
        // mTeacher is read once into a local, so the null check and the read of Name use the same
        // model.
        com.solvirix.scientificstudy.Base.Model.ClassModel teacher = mTeacher;

        // 0x7 covers all three flags. A replaced Teacher, a changed Name or a full invalidate each
        // reread Name. For example, flags 0x2 & 0x7 = 0x2, which is nonzero, so the text is
        // refreshed.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no Teacher, teacherName stays null and className is given null text.
                if (teacher != null) {
                    // read Teacher.Name
                    teacherName = teacher.Name;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs under the same mask, so the text view is updated exactly when Name was
            // reread.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, teacherName);
        }
    }
    @NonNull
    public static RMasterGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RMasterGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RMasterGradeBinding>inflate(inflater, R.layout.r_master_grade, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RMasterGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RMasterGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root to bind, which checks the r_master_grade
        // tag.
        return bind(inflater.inflate(R.layout.r_master_grade, null, false), bindingComponent);
    }
    @NonNull
    public static RMasterGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RMasterGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not the r_master_grade marker makes bind throw a RuntimeException
        // showing that tag.
        if (!"layout/r_master_grade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RMasterGradeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Teacher
        flag 1 (0x2L): Teacher.Name
        flag 2 (0x4L): null
    flag mapping end*/
}
