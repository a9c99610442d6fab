/*
 * Binds the r_que_sort_answer layout, a card with a linear container, two text views and an
 * editable answer field. Four of those views are exposed as typed fields; the card root stays
 * private. Views reach the constructor either through DataBindingUtil.inflate or through bind,
 * which first checks that the root carries this layout's tag. The constructor maps the tree into a
 * five-slot array, keeps the views and marks a rebind as due. A single dirty flag is the only
 * state: invalidateAll sets it and executeBindings clears it without changing any view.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solvirix.scientificstudy.R;

public class RQueSortAnswerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nothing is included from other layouts, so no nested bindings are built.
    sIncludes = null;
    // Maps view ids to array slots 1 to 4 in the mapBindings result; slot 0 belongs to the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relativeLayout, 1);
    sViewsWithIds.put(R.id.txtQueType, 2);
    sViewsWithIds.put(R.id.txtQueTitle, 3);
    sViewsWithIds.put(R.id.edtAnswer, 4);
  }

  @NonNull
  public final AppCompatEditText edtAnswer;

  @NonNull
  private final MaterialCardView rootLayout;

  @NonNull
  public final LinearLayoutCompat relativeLayout;

  @NonNull
  public final AppCompatTextView txtQueTitle;

  @NonNull
  public final AppCompatTextView txtQueType;

  /**
   * With all bits set, the binding reads as pending from construction onward.
   */
  private long mDirtyFlags = -1L;

  public RQueSortAnswerBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    super(bindingComponent, root, 0);
    // The array holds 5 entries: the root card plus the four id-mapped views.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.edtAnswer = (AppCompatEditText) bindings[4];
    this.rootLayout = (MaterialCardView) bindings[0];
    // Clearing the layout tag on the root means calling bind() with this view again fails the tag
    // check.
    this.rootLayout.setTag(null);
    this.relativeLayout = (LinearLayoutCompat) bindings[1];
    this.txtQueTitle = (AppCompatTextView) bindings[3];
    this.txtQueType = (AppCompatTextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 marks the binding stale; requestRebind then queues executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, including the starting value -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Returns false because no observed field exists whose change could demand a rebind.
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Returns true for every id, but the variable is neither stored nor bound.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so invalidateAll on another thread
      // cannot interleave with the reset.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RQueSortAnswerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueSortAnswerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final DataBindingComponent bindingComponent) {
    // With attachToRoot true, DataBindingUtil also adds the inflated card to root.
    return DataBindingUtil.<RQueSortAnswerBinding>inflate(inflater, R.layout.r_que_sort_answer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RQueSortAnswerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueSortAnswerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the root is detached, then checked and bound through bind.
    return bind(inflater.inflate(R.layout.r_que_sort_answer, null, false), bindingComponent);
  }

  @NonNull
  public static RQueSortAnswerBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueSortAnswerBinding bind(@NonNull final View view,
      @Nullable final DataBindingComponent bindingComponent) {
    // A wrong or null tag, such as one left by an earlier binding of the same view, makes this
    // throw.
    if (!"layout/r_que_sort_answer_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RQueSortAnswerBinding(bindingComponent, view);
  }
}
