/*
 * Ties the class form layout to one AddClassViewModel. Construction finds 17 views, keeps the root
 * and the marked views as fields, and sets the invalidate-all bit so the first pass writes every
 * edit text. The view model and its six ObservableFields each mark bits in mDirtyFlags:
 * setViewModel sets 0x40, a field change sets its own bit 0 to 5, and invalidateAll sets 0x80.
 * executeBindings takes and clears those bits under the lock. For each edit text whose own bit or
 * a 0x40 or 0x80 bit is set, it re-registers that field and copies in its text.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.classroom.viewmodel.AddClassViewModel;

/**
 * Binding for activity_add_class: the class form's views and one AddClassViewModel variable, whose
 * six fields are shown in the six edit texts (local fields 0 to 5, in the order of fieldsOf).
 */
public class ActivityAddClassBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.classList, 3);
    sViewsWithIds.put(R.id.subjectList, 4);
    sViewsWithIds.put(R.id.edtStartDate, 5);
    sViewsWithIds.put(R.id.startTime, 6);
    sViewsWithIds.put(R.id.edtStartTime, 7);
    sViewsWithIds.put(R.id.tvEndTime, 8);
    sViewsWithIds.put(R.id.edtEndTime, 9);
    sViewsWithIds.put(R.id.rvDays, 10);
    sViewsWithIds.put(R.id.tvRepeatDate, 11);
    sViewsWithIds.put(R.id.edtRepeatDate, 12);
    sViewsWithIds.put(R.id.tvVideoLink, 13);
    sViewsWithIds.put(R.id.edtVideoLink, 14);
    sViewsWithIds.put(R.id.descEd, 15);
    sViewsWithIds.put(R.id.saveBtn, 16);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner classList;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText descEd;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText edtEndTime;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText edtRepeatDate;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText edtStartDate;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText edtStartTime;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText edtVideoLink;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDays;
  @NonNull
  public final com.google.android.material.button.MaterialButton saveBtn;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout startTime;
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner subjectList;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tvEndTime;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tvRepeatDate;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tvVideoLink;
  // variables
  @Nullable
  private AddClassViewModel mViewModel;

  public ActivityAddClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six observable slots, one per ObservableField, numbered 0 to 5 as fieldsOf orders them.
    super(bindingComponent, root, 6);
    // 17 slots: the root plus the 16 ids mapped above.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tag that bind checked is removed once the views are found.
    this.mboundView0.setTag(null);
    this.classList = (androidx.appcompat.widget.AppCompatSpinner) bindings[3];
    this.descEd = (com.google.android.material.textfield.TextInputEditText) bindings[15];
    this.edtEndTime = (com.google.android.material.textfield.TextInputEditText) bindings[9];
    this.edtRepeatDate = (com.google.android.material.textfield.TextInputEditText) bindings[12];
    this.edtStartDate = (com.google.android.material.textfield.TextInputEditText) bindings[5];
    this.edtStartTime = (com.google.android.material.textfield.TextInputEditText) bindings[7];
    this.edtVideoLink = (com.google.android.material.textfield.TextInputEditText) bindings[14];
    this.progressBar = (android.widget.ProgressBar) bindings[2];
    this.rvDays = (androidx.recyclerview.widget.RecyclerView) bindings[10];
    this.saveBtn = (com.google.android.material.button.MaterialButton) bindings[16];
    this.startTime = (com.google.android.material.textfield.TextInputLayout) bindings[6];
    this.subjectList = (androidx.appcompat.widget.AppCompatSpinner) bindings[4];
    this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
    this.tvEndTime = (com.google.android.material.textfield.TextInputLayout) bindings[8];
    this.tvRepeatDate = (com.google.android.material.textfield.TextInputLayout) bindings[11];
    this.tvVideoLink = (com.google.android.material.textfield.TextInputLayout) bindings[13];
    setRootTag(root);
    // Sets the 0x80 bit, so the first pass writes all six edit texts, with null text if no view
    // model is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 alone is enough, because executeBindings treats it as a change to every field.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left by setViewModel, a field change or invalidateAll means a pass is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 117 is the only variable id matched here; any other id returns false, telling the caller the
    // value was not taken.
    if (117 == variableId) {
      setViewModel((AddClassViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AddClassViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x40 makes the next pass rebuild all six field registrations from the new model, or drop
        // them when it is null.
        mDirtyFlags |= 0x40L;
    }
    // Tells observers of this binding that the view-model variable changed.
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Nullable
  public AddClassViewModel getViewModel() {
    return mViewModel;
  }

  /** A change of the view model's field localFieldId marks that field's flag. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // An ObservableField's set reports fieldId 0. Example: a set on endTime, local field 2, adds
    // bit 0x4, and the next pass rewrites only edtEndTime.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  private static ObservableField<String>[] fieldsOf(AddClassViewModel viewModel) {
    // The order must match the views array and the local field numbers: index i is both slot i and
    // view i.
    return new ObservableField[] {viewModel.getStartDate(), viewModel.getStartTime(), viewModel.getEndTime(),
        viewModel.getRepeatDate(), viewModel.getVideoConfLink(), viewModel.getClassNote()};
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AddClassViewModel viewModel = mViewModel;
    // With no view model every field is null, so each dirty edit text gets null text and loses its
    // registration.
    ObservableField<String>[] fields = viewModel == null ? null : fieldsOf(viewModel);
    android.widget.TextView[] views = {edtStartDate, edtStartTime, edtEndTime, edtRepeatDate, edtVideoLink, descEd};
    // Example: dirtyFlags 0x4 updates only i = 2, edtEndTime, while 0x40 or 0x80 updates all six.
    for (int i = 0; i < views.length; i++) {
      // 0xc0: the view model or everything changed; bit i: this field's value changed
      if ((dirtyFlags & (0xc0L | 1L << i)) != 0) {
        ObservableField<String> field = fields == null ? null : fields[i];
        // Puts a listener on field in slot i, replacing any earlier one; null just removes it.
        // Later sets then reach onFieldChange with localFieldId i.
        updateRegistration(i, field);
        // The standard text adapter skips the write when the text is unchanged, so the cursor in
        // an untouched field is kept.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(views[i], field == null ? null : field.get());
      }
    }
  }

  @NonNull
  public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class for the layout and attaches to root only when asked.
    return DataBindingUtil.inflate(inflater, R.layout.activity_add_class, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root gets no parent layout params; bind then checks its tag.
    return bind(inflater.inflate(R.layout.activity_add_class, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityAddClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from activity_add_class carries this tag. Any other view throws, and so
    // does a root already bound, because the constructor cleared its tag.
    if (!"layout/activity_add_class_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddClassBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
