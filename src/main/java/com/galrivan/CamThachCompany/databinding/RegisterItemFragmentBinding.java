/*
 * Binds register_item_fragment, a LinearLayout root holding a title TextView and an EditText; the
 * register form includes this row several times. It has no variables or observed fields, so its
 * dirty flag only records whether the initial pass has run. The outer form binding calls
 * invalidateAll and runs this binding's pending bindings during its own pass. The static inflate
 * and bind methods check the root view's layout tag before constructing.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivan.CamThachCompany.R;

public class RegisterItemFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the tagged root, and tvTitle and ed are found by id at slots 1 and 2, which is why
    // mapBindings is asked for 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ed, 2);
  }
  // views
  @NonNull
  public final EditText ed;
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TextView tvTitle;

  public RegisterItemFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are zero observable fields, which is why onFieldChange below has no cases.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.ed = (EditText) bindings[2];
    this.root = (LinearLayout) bindings[0];
    // Clears the marker tag left on the root after mapping.
    this.root.setTag(null);
    this.tvTitle = (TextView) bindings[1];
    setRootTag(root);
    // Replaces the all-ones initial flag value with the single 0x1 bit and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    // When this row is contained in the register form, the rebind request is routed through that
    // outer binding.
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
    // Nothing can be set; every id and value is ignored and true comes back.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole effect: afterwards hasPendingBindings returns false until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RegisterItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RegisterItemFragmentBinding>inflate(inflater, R.layout.register_item_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RegisterItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.register_item_fragment, null, false), bindingComponent);
  }

  @NonNull
  public static RegisterItemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterItemFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws on any other tag, for example when handed the register_fragment root rather than one
    // of its item rows.
    if (!"layout/register_item_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RegisterItemFragmentBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
