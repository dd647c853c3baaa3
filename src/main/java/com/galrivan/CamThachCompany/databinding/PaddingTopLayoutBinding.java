/*
 * Wraps the padding_top_layout layout in a typed object that exposes only its root LinearLayout.
 * No child ids are mapped, so the constructor's mapBindings call yields a single root slot. The
 * constructor then clears the root's tag, registers the binding on it and marks the binding dirty.
 * Callers reach the constructor through inflate or through bind, which checks the layout tag
 * first. hasPendingBindings reports the dirty state, and executeBindings clears it.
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

import com.galrivan.CamThachCompany.R;

public class PaddingTopLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout root;
    /**
     * -1 sets every bit, so the binding is pending from the start; invalidateAll then makes it 1,
     * and executeBindings makes it 0.
     */
    private long mDirtyFlags = -1L;

    public PaddingTopLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot holds the root view, since sViewsWithIds is null and maps no other views.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root in the layout must be a LinearLayout, or this cast throws ClassCastException;
        // the parameter root shadows the field of the same name.
        this.root = (LinearLayout) bindings[0];
        // Clearing the tag means bind rejects this view if it is passed in again; setRootTag then
        // ties the binding to the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Sets one bit while holding the lock and requests the rebind after releasing it.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no observable objects registered, a field change is never reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted with true and nothing is stored.
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing the flags in one locked step leaves hasPendingBindings false
            // until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PaddingTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaddingTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PaddingTopLayoutBinding>inflate(inflater, R.layout.padding_top_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PaddingTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaddingTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then passes the view to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.padding_top_layout, null, false), bindingComponent);
    }

    @NonNull
    public static PaddingTopLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaddingTopLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout or without a tag fails, and the exception message names the
        // tag found.
        if ("layout/padding_top_layout_0".equals(view.getTag())) {
            return new PaddingTopLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
