/*
 * Holds typed references to the views of the ware_house_item_fragment layout: a LinearLayout root,
 * a title TextView and a Spinner. Each inflate overload either goes through DataBindingUtil or
 * inflates the layout itself and hands the view to bind. bind checks the root's tag before the
 * constructor looks up the views. The layout has no variables or expressions, so no method here
 * changes a view, and the dirty flags only mark a pending binding pass.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.galrivan.CamThachCompany.R;

public class WareHouseItemFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Gives each view id its slot in the array that mapBindings returns: title gets 1 and
        // spinner gets 2. Slot 0 is the root, which is found by its tag rather than by id.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.spinner, 2);
    }
    // views
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView title;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WareHouseItemFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes the array for slots 0 to 2, which are read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.spinner = (Spinner) bindings[2];
        this.title = (TextView) bindings[1];
        // Stores this binding in the root's dataBinding tag, once the layout tag has been cleared;
        // callers get the binding back from the view through that tag.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0, which maps to no variable; requestRebind then schedules
                // executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, where all bits are set, or from invalidateAll, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
            // The flags are read and cleared under the lock that invalidateAll uses, so a
            // concurrent invalidate is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static WareHouseItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WareHouseItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WareHouseItemFragmentBinding>inflate(inflater, R.layout.ware_house_item_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WareHouseItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WareHouseItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, and leaves the tag check
        // to bind.
        return bind(inflater.inflate(R.layout.ware_house_item_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static WareHouseItemFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WareHouseItemFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's tag; any other tag, null included, throws
        // with that tag in the message.
        if (!"layout/ware_house_item_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WareHouseItemFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
