/*
 * Binds the cart_fragment layout: a LinearLayout root holding a SwipeRefreshLayout, which includes
 * a common_list_item list, plus an order area with the amount and the order button. No variables
 * are bound, so the class does bookkeeping only. The constructor maps the views by slot, and the
 * dirty flags track when a rebind is due. Invalidation, pending checks, the lifecycle owner and
 * each rebinding pass are all forwarded to the included content binding. inflate and bind are the
 * entry points, and bind accepts only a view tagged as this layout's root.
 */
package com.galrivan.CamThachCompany.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivan.CamThachCompany.BR;
import com.galrivan.CamThachCompany.R;

public class CartFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six view slots. Slot 1, the SwipeRefreshLayout, includes common_list_item,
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"common_list_item"},
            new int[] {2},
            new int[] { R.layout.common_list_item});
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id take slots 3 to 5.
        sViewsWithIds.put(R.id.orderLayout, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.btnOrder, 5);
    }
    // views
    @NonNull
    public final TextView amount;
    @NonNull
    public final Button btnOrder;
    @Nullable
    public final CommonListItemBinding content;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout orderLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CartFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields: the included content binding, tracked as
        // field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.amount = (TextView) bindings[4];
        this.btnOrder = (Button) bindings[5];
        this.content = (CommonListItemBinding) bindings[2];
        // Registering content lets changes to the included binding reach onFieldChange as field 0.
        setContainedBinding(this.content);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that mapBindings used to find the views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.orderLayout = (LinearLayout) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only; flag 0 is raised separately when the content changes.
                mDirtyFlags = 0x2L;
        }
        // The included list binding is invalidated too, so both rebind on the next pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in content counts as pending work here.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((CommonListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(CommonListItemBinding Content, int fieldId) {
        // Only a whole-binding change (BR._all) raises the content flag. Any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. Nothing reads them afterwards, and the pass
        // ends by running the included content binding.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(content);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the inflated root.
        return DataBindingUtil.<CartFragmentBinding>inflate(inflater, R.layout.cart_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, and bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.cart_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static CartFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged as this layout's root raises a RuntimeException that names the tag
        // found.
        if (!"layout/cart_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
