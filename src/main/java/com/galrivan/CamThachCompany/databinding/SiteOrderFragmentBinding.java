/*
 * Binds site_order_fragment, a LinearLayout root with three ImageViews found by id. There are no
 * variables or observable fields, so the dirty flag only records whether the initial pass has run.
 * invalidateAll sets bit 0, executeBindings clears it, and hasPendingBindings reports it. The
 * static inflate overloads lead either to DataBindingUtil or to bind, which checks the root's
 * layout tag before constructing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrivan.CamThachCompany.R;

public class SiteOrderFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot order is fixed here, with ivTaobao at 1, ivTmall at 2 and iv1688 at 3. The root
    // takes slot 0, giving the 4 slots the constructor requests.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivTaobao, 1);
    sViewsWithIds.put(R.id.ivTmall, 2);
    sViewsWithIds.put(R.id.iv1688, 3);
  }
  // views
  @NonNull
  public final ImageView iv1688;
  @NonNull
  public final ImageView ivTaobao;
  @NonNull
  public final ImageView ivTmall;
  @NonNull
  public final LinearLayout root;

  public SiteOrderFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 means no observable fields, matching the empty switch in onFieldChange.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.iv1688 = (ImageView) bindings[3];
    this.ivTaobao = (ImageView) bindings[1];
    this.ivTmall = (ImageView) bindings[2];
    this.root = (LinearLayout) bindings[0];
    // Only the root carried a binding tag, and clearing it leaves the root untagged after mapping.
    this.root.setTag(null);
    setRootTag(root);
    // Called last, so a new binding starts with bit 0 set and a rebind requested.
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
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static SiteOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SiteOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Attaches to the parent only when attachToRoot is true.
    return DataBindingUtil.<SiteOrderFragmentBinding>inflate(inflater, R.layout.site_order_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SiteOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SiteOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent, and then applies the same tag check as a direct bind
    // call.
    return bind(inflater.inflate(R.layout.site_order_fragment, null, false), bindingComponent);
  }

  @NonNull
  public static SiteOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SiteOrderFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag also fails the equals check, so an untagged view throws rather than being bound.
    if (!"layout/site_order_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SiteOrderFragmentBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
