/*
 * Exposes typed references to one r_que_fill_in_the_blank card: the question type text, the
 * question title text and the AppCompatEditText for the written answer. Callers set and read these
 * views directly, because the layout declares no variables. Every inflate or bind path ends in the
 * constructor, which maps views into a four-slot array and casts each one. A lock-guarded dirty
 * flag, set by invalidateAll and cleared by executeBindings, is its only state.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

/**
 * Binding for r_que_fill_in_the_blank: the page of a fill-in-the-blank question, with no variables:
 * its type, its title and the field for the written answer.
 */
public class RQueFillInTheBlankBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The map is built inside the static block before any instance exists; each id names the slot
    // the constructor reads: type 1, title 2, answer 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtQueType, 1);
    sViewsWithIds.put(R.id.txtQueTitle, 2);
    sViewsWithIds.put(R.id.edtAnswer, 3);
  }

  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;
  @NonNull
  public final AppCompatTextView txtQueType;
  @NonNull
  public final AppCompatTextView txtQueTitle;
  @NonNull
  public final AppCompatEditText edtAnswer;

  public RQueFillInTheBlankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The 4 counts the root plus the three ids. A wrong view type at any id throws
    // ClassCastException before the binding exists.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clears the root's layout tag; setRootTag then stores this binding, so this class's bind
    // fails on the same view afterward.
    this.mboundView0.setTag(null);
    this.txtQueType = (AppCompatTextView) bindings[1];
    this.txtQueTitle = (AppCompatTextView) bindings[2];
    this.edtAnswer = (AppCompatEditText) bindings[3];
    setRootTag(root);
    // Sets the dirty bit so the first rebind still runs.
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
        // Non-zero means invalidateAll ran and executeBindings has not yet cleared it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id but stores nothing, because no variable backs the answer field.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, since no observable field is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroes the flag under the lock; no text is written into the views.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RQueFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.r_que_fill_in_the_blank, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RQueFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the card's XML layout parameters are not applied until a caller sets
    // them.
    return bind(inflater.inflate(R.layout.r_que_fill_in_the_blank, null, false), bindingComponent);
  }

  @NonNull
  public static RQueFillInTheBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RQueFillInTheBlankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view without this layout's tag, such as one already bound or a null-tagged view, throws
    // and shows the tag it found.
    if (!"layout/r_que_fill_in_the_blank_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RQueFillInTheBlankBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
