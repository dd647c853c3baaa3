/*
 * Binds the change_password_activity layout, whose only cached view is a FrameLayout root; there
 * are no id lookups, variables or observed fields. Construction maps one slot, clears the root's
 * tag and invalidates, and a binding pass only resets the dirty flag.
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
import android.widget.FrameLayout;

import com.galrivan.CamThachCompany.R;

public class ChangePasswordActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout root;
    private long mDirtyFlags;

    public ChangePasswordActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.mDirtyFlags = -1;
        // One slot: the root is the only view mapped, taken straight from the returned array.
        this.root = (FrameLayout) mapBindings(bindingComponent, rootView, 1, sIncludes, sViewsWithIds)[0];
        this.root.setTag(null);
        setRootTag(rootView);
        // Sets bit 1 and requests a rebind, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves zero observed fields, so there is no field whose change needs
        // handling.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag is the whole pass; no expression writes to the root.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attached or not as asked, with the given component.
        return DataBindingUtil.<ChangePasswordActivityBinding>inflate(inflater, R.layout.change_password_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so a container's layout parameters are not applied to the inflated
        // root.
        return bind(inflater.inflate(R.layout.change_password_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ChangePasswordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePasswordActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found, unless the view carries the
        // change_password_activity layout tag.
        if ("layout/change_password_activity_0".equals(view.getTag())) {
            return new ChangePasswordActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
