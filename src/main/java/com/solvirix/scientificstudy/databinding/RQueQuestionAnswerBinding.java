/*
 * Wraps the r_que_question_answer layout, a card holding a linear container, two text views, an
 * image and a RecyclerView, and exposes five of those views as typed fields. The inflate overloads
 * either delegate to DataBindingUtil or inflate the layout and pass the result to bind. That in
 * turn checks the root tag before the constructor maps the views. The single dirty flag is the
 * only state, set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * which writes nothing to the views.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solvirix.scientificstudy.R;

public class RQueQuestionAnswerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Without included layouts, mapping only walks this layout's own views.
    sIncludes = null;
    // Values 1 to 5 are array slots for mapBindings; slot 0 is left for the root card.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relativeLayout, 1);
    sViewsWithIds.put(R.id.txtQueType, 2);
    sViewsWithIds.put(R.id.txtQueTitle, 3);
    sViewsWithIds.put(R.id.imgQuestion, 4);
    sViewsWithIds.put(R.id.rvAnswer, 5);
  }

  @NonNull
  public final AppCompatImageView imgQuestion;

  @NonNull
  private final MaterialCardView rootLayout;

  @NonNull
  public final LinearLayoutCompat relativeLayout;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final AppCompatTextView txtQueTitle;

  @NonNull
  public final AppCompatTextView txtQueType;

  /**
   * The all-ones start value reports a pending binding as soon as the object exists.
   */
  private long mDirtyFlags = -1L;

  public RQueQuestionAnswerBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    super(bindingComponent, root, 0);
    // The 6 counts the root card and the five mapped views. Each value in sViewsWithIds must stay
    // below it.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.imgQuestion = (AppCompatImageView) bindings[4];
    this.rootLayout = (MaterialCardView) bindings[0];
    // Clears the layout tag used by bind, so this view cannot be bound again through bind().
    this.rootLayout.setTag(null);
    this.relativeLayout = (LinearLayoutCompat) bindings[1];
    this.rvAnswer = (RecyclerView) bindings[5];
    this.txtQueTitle = (AppCompatTextView) bindings[3];
    this.txtQueType = (AppCompatTextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets just the lowest bit, which is enough to mark the whole binding as stale before
        // requestRebind schedules the work.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the lock, so a flag set on another thread by invalidateAll is seen here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Returns false because no observable fields are registered, so no change can trigger a
    // rebind.
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Reports success for any variable id without keeping the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The swap leaves the flags at 0, so hasPendingBindings returns false afterwards. No view
      // values are changed.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RQueQuestionAnswerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueQuestionAnswerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and, when attachToRoot is true, adds it to root.
    return DataBindingUtil.<RQueQuestionAnswerBinding>inflate(inflater, R.layout.r_que_question_answer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RQueQuestionAnswerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueQuestionAnswerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final DataBindingComponent bindingComponent) {
    // Passes a null parent, so the returned root is detached and has no params from a container.
    return bind(inflater.inflate(R.layout.r_que_question_answer, null, false), bindingComponent);
  }

  @NonNull
  public static RQueQuestionAnswerBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueQuestionAnswerBinding bind(@NonNull final View view,
      @Nullable final DataBindingComponent bindingComponent) {
    // A view whose tag is not this layout's tag, including one already bound, throws
    // RuntimeException.
    if (!"layout/r_que_question_answer_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RQueQuestionAnswerBinding(bindingComponent, view);
  }
}
