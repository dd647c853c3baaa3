/*
 * Wraps the order_activity layout in a typed object whose only view field is its root
 * LinearLayout. Callers get an instance through inflate, which either hands the layout id to
 * DataBindingUtil or inflates the layout itself and passes it to bind; bind checks the root view's
 * layout tag before running the constructor. The constructor maps the view tree and marks the
 * binding dirty. hasPendingBindings reports that dirty state, and executeBindings clears it.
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

public class OrderActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout root;
    /**
     * Starts at -1, with all 64 bits set, so the binding already counts as pending before the
     * constructor calls invalidateAll; invalidateAll narrows it to 1 and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public OrderActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No ids are mapped, so one slot is enough: slot 0 holds the root view, which makes
        // bindings[0] the same view that was passed in.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag that bind tested, so handing this same view to bind again fails
        // the check and throws; the parameter root shadows the field here, and setRootTag then
        // registers this binding on that view.
        this.root.setTag(null);
        setRootTag(root);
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
            // Any non-zero value counts as pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable objects are registered, so a change reported here never marks the binding
     * dirty.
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
            // Reads and zeroes the flags inside the same lock invalidateAll uses, so after this
            // runs hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderActivityBinding>inflate(inflater, R.layout.order_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the new view detached, and bind then checks
        // its tag.
        return bind(inflater.inflate(R.layout.order_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OrderActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's tag passes; an untagged view fails too, and
        // the exception message then ends in "null".
        if ("layout/order_activity_0".equals(view.getTag())) {
            return new OrderActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
