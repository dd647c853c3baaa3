/*
 * Binds the common_list_item layout and keeps a FrameLayout from slot 0 plus a RecyclerView,
 * ProgressBar, reload Button and no-data TextView found by id. It has no variables or observed
 * data: invalidateAll sets one dirty bit and executeBindings clears it. CartItemBinding includes
 * this layout as its content and forwards invalidation and its lifecycle owner here. It also reads
 * this binding's pending state, so a set bit here keeps that parent pending too.
 */
package com.galrivan.CamThachCompany.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrivan.CamThachCompany.R;

public class CommonListItemBinding extends ViewDataBinding {
    @NonNull
    public final Button btnReload;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps recyclerView, progressBar, btnReload and tvNodata to slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvNodata;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.btnReload, 3);
        sViewsWithIds.put(R.id.tvNodata, 4);
    }

    public CommonListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are reserved, so onFieldChange reports every notice as unhandled.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the FrameLayout at 0 and four id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnReload = (Button) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the slot 0 view's tag once mapping is done.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        this.tvNodata = (TextView) bindings[4];
        setRootTag(root);
        // Runs on construction and again whenever CartItemBinding.invalidateAll runs with this
        // layout as its content.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is bound; it only records that a pass is due.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read by CartItemBinding.hasPendingBindings, so a set bit here makes the parent
            // report pending work too.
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
        // No observed fields are registered, so no change is handled.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the bit completes the pass; no view is written.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CommonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only if attachToRoot is true.
        return DataBindingUtil.<CommonListItemBinding>inflate(inflater, R.layout.common_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.common_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static CommonListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the tag found unless the view carries the
        // common_list_item layout tag; a null tag also fails.
        if ("layout/common_list_item_0".equals(view.getTag())) {
            return new CommonListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
