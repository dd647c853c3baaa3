/*
 * Binds the category_fragment layout and keeps its FrameLayout root and a spinner found by id;
 * there are no variables and no observed data. Its dirty flag is set by invalidateAll and cleared
 * by executeBindings, so a binding pass only marks the binding clean.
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
import android.widget.Spinner;

import com.galrivan.CamThachCompany.R;

public class CategoryFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final Spinner spinner;
    private long mDirtyFlags;

    static {
        // The spinner takes slot 1; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
    }

    public CategoryFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // A count of 0 reserves no observed local fields.
        super(bindingComponent, rootView, 0);
        // Starts fully dirty; invalidateAll then narrows this to the single bit 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, rootView, 2, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.root.setTag(null);
        this.spinner = (Spinner) bindings[1];
        setRootTag(rootView);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit only records that a pass is due; nothing reads which bit it is.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a binding pass clears the flag.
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
        // No observed fields are reserved, so every change notice is reported as unhandled.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are only reset; with no bound expressions there is nothing to write to the
            // views.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CategoryFragmentBinding>inflate(inflater, R.layout.category_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.category_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static CategoryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the category_fragment layout tag throws a RuntimeException
        // that includes the tag found.
        if ("layout/category_fragment_0".equals(view.getTag())) {
            return new CategoryFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
