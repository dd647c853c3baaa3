/*
 * Builds the row's views into typed fields: the constructor sorts the inflated views into slots,
 * tags the root with this binding and calls invalidateAll. The static factories either inflate
 * through DataBindingUtil or check the root's layout tag and construct directly. A rebind only
 * clears the dirty flag, since the layout has no variables or expressions.
 */
package com.galrivan.CamThachCompany.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivan.CamThachCompany.R;

/**
 * Binding for the birthday_item_fragment row of the register form: a LinearLayout root in slot 0,
 * a title TextView in slot 1 and a TextView in slot 2 showing the birthday as dd/MM/yyyy (a tap
 * sets it with a date picker).
 */
public class BirthdayItemFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding tag are found by id, so tvTitle goes to slot 1 and tvBirthday to
    // slot 2; slot 0 is the root, found by its layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvBirthday, 2);
  }
  // views
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TextView tvBirthday;
  @NonNull
  public final TextView tvTitle;

  public BirthdayItemFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 3 is the slot count, the root plus the two text views; the 0 passed to super means no fields
    // are observed.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    // Clears the layout tag once it has been read, so a later bind on this same view fails the tag
    // check and throws.
    this.root.setTag(null);
    this.tvBirthday = (TextView) bindings[2];
    this.tvTitle = (TextView) bindings[1];
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so any id is accepted and the value is ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock makes hasPendingBindings false; with no
    // expressions there is nothing to set on the views.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static BirthdayItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BirthdayItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil finds this class by layout id and binds the layout's own root, even when
    // attachToRoot makes inflate return the parent.
    return DataBindingUtil.<BirthdayItemFragmentBinding>inflate(inflater, R.layout.birthday_item_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BirthdayItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BirthdayItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.birthday_item_fragment, null, false), bindingComponent);
  }

  @NonNull
  public static BirthdayItemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BirthdayItemFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view with the tag the layout compiler puts on this layout's root passes; a view from
    // another layout throws.
    if (!"layout/birthday_item_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BirthdayItemFragmentBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
