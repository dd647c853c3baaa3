/*
 * Wraps the order_fragment layout in a typed object that exposes only its root, a FrameLayout held
 * in fr. No child views are mapped, so mapBindings returns just the root. The constructor clears
 * the root's layout tag, registers the binding on the view and marks it dirty. The inflate
 * overloads reach the constructor either through DataBindingUtil or through bind, which checks the
 * tag first. executeBindings clears the dirty state that hasPendingBindings reports.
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

public class OrderFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout fr;
    /**
     * All bits are set at start, so the binding is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public OrderFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because no ids are mapped; slot 0 is the root view itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The cast requires the layout's root to be a FrameLayout; any other class throws
        // ClassCastException here.
        this.fr = (FrameLayout) bindings[0];
        // Removing the layout tag makes a later bind on this same view fail its check.
        this.fr.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to one bit under the lock; the rebind request is made after the
            // lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 and the 1 written by invalidateAll both count as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Nothing observable is registered, so this always returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroes the flags under the lock, after which hasPendingBindings returns false until
            // the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates order_fragment and adds it to root only when attachToRoot is
        // true.
        return DataBindingUtil.<OrderFragmentBinding>inflate(inflater, R.layout.order_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, with a null parent, and bind then verifies it.
        return bind(inflater.inflate(R.layout.order_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static OrderFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, ends in a RuntimeException whose message includes the tag
        // found.
        if ("layout/order_fragment_0".equals(view.getTag())) {
            return new OrderFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
