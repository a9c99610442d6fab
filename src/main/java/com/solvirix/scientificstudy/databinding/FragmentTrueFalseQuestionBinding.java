/*
 * Binds the fragment_true_false_question layout to typed view references, so callers reach each
 * widget without lookups. A static table pairs view ids with slots in an array that the
 * constructor fills from the inflated tree. Each public field is cast from its slot, and one slot
 * holds the nested binding for the included activity_no_record layout. No view takes an expression
 * value, so the dirty flags only track full refreshes and changes in that nested binding.
 * Refreshes, the lifecycle owner and pending-work checks are all passed on to the nested binding,
 * and instances come from the static inflate and bind methods, which end in the constructor.
 */
package com.solvirix.scientificstudy.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class FragmentTrueFalseQuestionBinding extends ViewDataBinding {
    /**
     * Describes the layouts included inside this one; the static block fills it with a single
     * entry for activity_no_record.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots with no entry here, 0 and 1, are
     * found by their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.view.View blankView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtAnswer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtAudio;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtDueDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtPoints;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtQueTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtTopic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtVideoLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCPForFalse;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCPForTrue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDeleteAudio;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDeleteImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDeleteLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgQuestion;
    /**
     * Nested binding for the included layout, read from slot 2; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linAdvance;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lineTrueFalse;
    /**
     * RelativeLayout at slot 1 that hosts the include; it has no entry in sViewsWithIds, so the
     * constructor gets it through its tag and keeps it private.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RadioButton rbFalse;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbTrue;
    @NonNull
    public final com.tougee.recorderview.AudioRecordView recordView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relAudioAttachment;
    @NonNull
    public final android.widget.RelativeLayout relImageAttachment;
    @NonNull
    public final android.widget.RelativeLayout relMultiChoice;
    @NonNull
    public final android.widget.RelativeLayout relYoutubeLinkAttachment;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.Spinner spClass;
    @NonNull
    public final android.widget.Spinner spSubject;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtAdd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtAdvance;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtAttachment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtHelper;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtImageAttachment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblFalse;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblTrue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQueTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSaveInLibrary;
    @NonNull
    public final android.widget.RelativeLayout viewFalse;
    @NonNull
    public final android.widget.RelativeLayout viewTrue;
    /**
     * Bit 0x1 marks a change reported by the included binding and bit 0x2 a full refresh; starting
     * at -1 leaves every bit set until the constructor's invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrueFalseQuestionBinding(@NonNull
    androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    android.view.View root) {
        // The final argument, 1, reserves one observed local field, which onFieldChange receives
        // as local id 0 and which is the included binding.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 42 slots, indices 0 to 41; for example
        // R.id.progressBar maps to 41 in the static block, so bindings[41] becomes progressBar. If
        // the widget type at a slot differs from the cast below, construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.blankView = (android.view.View) bindings[3];
        this.edtAnswer = (androidx.appcompat.widget.AppCompatEditText) bindings[20];
        this.edtAudio = (androidx.appcompat.widget.AppCompatEditText) bindings[17];
        this.edtDueDate = (androidx.appcompat.widget.AppCompatEditText) bindings[36];
        this.edtPoints = (androidx.appcompat.widget.AppCompatEditText) bindings[35];
        this.edtQueTitle = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.edtTopic = (androidx.appcompat.widget.AppCompatEditText) bindings[40];
        this.edtVideoLink = (androidx.appcompat.widget.AppCompatEditText) bindings[13];
        this.imgCPForFalse = (androidx.appcompat.widget.AppCompatImageView) bindings[32];
        this.imgCPForTrue = (androidx.appcompat.widget.AppCompatImageView) bindings[28];
        this.imgDeleteAudio = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.imgDeleteImage = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.imgDeleteLink = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.imgQuestion = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[2];
        // Registers the nested binding with the library as contained in this binding, so the
        // library treats it as this binding's child.
        setContainedBinding(this.includeBinding);
        this.linAdvance = (androidx.appcompat.widget.LinearLayoutCompat) bindings[34];
        this.lineTrueFalse = (androidx.appcompat.widget.LinearLayoutCompat) bindings[24];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Slot 1 was found by its binding tag; the tag is cleared once the reference is held.
        this.mboundView1.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[41];
        this.rbFalse = (android.widget.RadioButton) bindings[30];
        this.rbTrue = (androidx.appcompat.widget.AppCompatRadioButton) bindings[26];
        this.recordView = (com.tougee.recorderview.AudioRecordView) bindings[15];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[22];
        this.relAudioAttachment = (android.widget.RelativeLayout) bindings[16];
        this.relImageAttachment = (android.widget.RelativeLayout) bindings[8];
        this.relMultiChoice = (android.widget.RelativeLayout) bindings[21];
        this.relYoutubeLinkAttachment = (android.widget.RelativeLayout) bindings[12];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // The root ScrollView is slot 0; the layout tag that bind checked is cleared here, and
        // setRootTag below then ties the root view to this binding.
        this.scrollView.setTag(null);
        this.spClass = (android.widget.Spinner) bindings[38];
        this.spSubject = (android.widget.Spinner) bindings[39];
        this.spinner = (androidx.appcompat.widget.AppCompatSpinner) bindings[6];
        this.txtAdd = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.txtAdvance = (androidx.appcompat.widget.AppCompatTextView) bindings[33];
        this.txtAttachment = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.txtHelper = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.txtImageAttachment = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.txtLblFalse = (androidx.appcompat.widget.AppCompatTextView) bindings[31];
        this.txtLblTrue = (androidx.appcompat.widget.AppCompatTextView) bindings[27];
        this.txtQueTime = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.txtSaveInLibrary = (androidx.appcompat.widget.AppCompatTextView) bindings[37];
        this.viewFalse = (android.widget.RelativeLayout) bindings[29];
        this.viewTrue = (android.widget.RelativeLayout) bindings[25];
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, which also runs the nested
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings and onChangeIncludeBinding also read
        // or write under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags, so it must be invalidated separately; this call
        // is made outside the lock.
        includeBinding.invalidateAll();
        // Schedules executeBindings for later instead of running it here, so several invalidations
        // in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work if this binding has any dirty bit or the nested binding has pending work of
        // its own; only when both are clean does it return false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested binding observing the same owner as this one, a null owner included.
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id falls through and
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBinding((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBinding(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding IncludeBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; any other field
        // id of the nested binding leaves the flags untouched and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout takes an expression value, so the whole pass consists of running
        // the nested binding's pending bindings.
        executeBindingsOn(includeBinding);
    }
    /**
     * Uses the default binding component and delegates to the four-argument overload below.
     */
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentTrueFalseQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentTrueFalseQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, honouring root and attachToRoot, and returns the
        // binding created for the layout's root.
        return androidx.databinding.DataBindingUtil.<com.solvirix.scientificstudy.databinding.FragmentTrueFalseQuestionBinding>inflate(inflater, R.layout.fragment_true_false_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentTrueFalseQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentTrueFalseQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied;
        // bind then checks the result's root tag.
        return bind(inflater.inflate(R.layout.fragment_true_false_question, null, false), bindingComponent);
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentTrueFalseQuestionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentTrueFalseQuestionBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root's tag names this layout; a view from any other layout, or one with a null tag,
        // is rejected here before any slot is cast.
        if (!"layout/fragment_true_false_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.solvirix.scientificstudy.databinding.FragmentTrueFalseQuestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeBinding
        flag 1 (0x2L): null
        flag mapping end*/
    static {
        // Sized to the same 42 slots that mapBindings fills in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The view at slot 1 holds one include of activity_no_record, whose binding goes into slot
        // 2, the slot the constructor reads as includeBinding.
        sIncludes.setIncludes(1, 
            new String[] {"activity_no_record"},
            new int[] {2},
            new int[] {R.layout.activity_no_record});
        // Ids map to slots 3 to 41, matching the indices the constructor reads; changing a slot
        // here requires the same change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blankView, 3);
        sViewsWithIds.put(R.id.edtQueTitle, 4);
        sViewsWithIds.put(R.id.txtHelper, 5);
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.txtAttachment, 7);
        sViewsWithIds.put(R.id.relImageAttachment, 8);
        sViewsWithIds.put(R.id.imgQuestion, 9);
        sViewsWithIds.put(R.id.txtImageAttachment, 10);
        sViewsWithIds.put(R.id.imgDeleteImage, 11);
        sViewsWithIds.put(R.id.relYoutubeLinkAttachment, 12);
        sViewsWithIds.put(R.id.edtVideoLink, 13);
        sViewsWithIds.put(R.id.imgDeleteLink, 14);
        sViewsWithIds.put(R.id.record_view, 15);
        sViewsWithIds.put(R.id.relAudioAttachment, 16);
        sViewsWithIds.put(R.id.edtAudio, 17);
        sViewsWithIds.put(R.id.imgDeleteAudio, 18);
        sViewsWithIds.put(R.id.txtQueTime, 19);
        sViewsWithIds.put(R.id.edtAnswer, 20);
        sViewsWithIds.put(R.id.relMultiChoice, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
        sViewsWithIds.put(R.id.txtAdd, 23);
        sViewsWithIds.put(R.id.lineTrueFalse, 24);
        sViewsWithIds.put(R.id.viewTrue, 25);
        sViewsWithIds.put(R.id.rbTrue, 26);
        sViewsWithIds.put(R.id.txtLblTrue, 27);
        sViewsWithIds.put(R.id.imgCPForTrue, 28);
        sViewsWithIds.put(R.id.viewFalse, 29);
        sViewsWithIds.put(R.id.rbFalse, 30);
        sViewsWithIds.put(R.id.txtLblFalse, 31);
        sViewsWithIds.put(R.id.imgCPForFalse, 32);
        sViewsWithIds.put(R.id.txtAdvance, 33);
        sViewsWithIds.put(R.id.linAdvance, 34);
        sViewsWithIds.put(R.id.edtPoints, 35);
        sViewsWithIds.put(R.id.edtDueDate, 36);
        sViewsWithIds.put(R.id.txtSaveInLibrary, 37);
        sViewsWithIds.put(R.id.spClass, 38);
        sViewsWithIds.put(R.id.spSubject, 39);
        sViewsWithIds.put(R.id.edtTopic, 40);
        sViewsWithIds.put(R.id.progressBar, 41);
    }
}
