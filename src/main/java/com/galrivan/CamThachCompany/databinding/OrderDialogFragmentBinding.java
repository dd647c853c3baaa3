/*
 * Wraps the order_dialog_fragment layout in a typed object with two TextView fields and the root
 * LinearLayout. A static table gives each TextView's resource id a slot number. The constructor
 * asks mapBindings for an array filled by those slots and copies the entries into the fields.
 * inflate or bind create the binding, and bind refuses any view that lacks this layout's tag. A
 * dirty flag links invalidateAll, hasPendingBindings and executeBindings.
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

public class OrderDialogFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btnContinueBuy;
    @NonNull
    public final TextView btncart;
    @NonNull
    public final LinearLayout root;
    /**
     * Starts at -1, with every bit set, so the binding reports pending work before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 belongs to the root, so the two TextViews take slots 1 and 2; the constructor
        // reads bindings[1] as btnContinueBuy and bindings[2] as btncart, and these numbers must
        // stay in step with it.
        sViewsWithIds.put(R.id.btnContinueBuy, 1);
        sViewsWithIds.put(R.id.btncart, 2);
    }

    public OrderDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots covers the root plus the two mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // A view at that slot of a different class would make this cast throw ClassCastException.
        this.btnContinueBuy = (TextView) bindings[1];
        this.btncart = (TextView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Clearing the root's tag means bind rejects this view if it is passed in again;
        // setRootTag then registers the binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is set under the lock; requestRebind runs after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the starting -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable objects are tracked, so this never reports a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, returns true and keeps nothing.
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroes the flags inside the lock, so hasPendingBindings is false until invalidateAll
            // runs again.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderDialogFragmentBinding>inflate(inflater, R.layout.order_dialog_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the tag.
        return bind(inflater.inflate(R.layout.order_dialog_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static OrderDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDialogFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or one from another layout fails, and the RuntimeException message shows
        // the tag actually found.
        if ("layout/order_dialog_fragment_0".equals(view.getTag())) {
            return new OrderDialogFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
