/*
 * Gives typed access to the seven views of the get_ware_house_fragment layout and runs the binding
 * cycle for them, which here sets no view values. The inflate overloads create the views and bind
 * checks the root tag, then the constructor has mapBindings collect the views into numbered slots.
 * invalidateAll marks the binding dirty, and executeBindings later takes and resets that flag.
 * Slot 0 is the RoundLayoutGroup root, slots 1 to 3 are the two warehouse frames and the shipping
 * type frame, slot 4 is the progress bar and slots 5 and 6 are the cancel and order buttons.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.view.RoundLayoutGroup;

public class GetWareHouseFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOrder;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RoundLayoutGroup root;
    @NonNull
    public final FrameLayout shippingType;
    @NonNull
    public final FrameLayout wareHouseFrom;
    @NonNull
    public final FrameLayout wareHouseTo;
    /**
     * Every bit is set when the object is created, and the constructor's invalidateAll then
     * narrows the value to the single flag 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.wareHouseFrom, 1);
        sViewsWithIds.put(R.id.wareHouseTo, 2);
        sViewsWithIds.put(R.id.shippingType, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnOrder, 6);
    }

    public GetWareHouseFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 7 covers slot 0 for the root plus the six ids above, whose highest slot is
        // 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[5];
        this.btnOrder = (Button) bindings[6];
        this.progressBar = (ProgressBar) bindings[4];
        // The cast throws ClassCastException if the root of the inflated layout is not a
        // RoundLayoutGroup.
        this.root = (RoundLayoutGroup) bindings[0];
        this.root.setTag(null);
        this.shippingType = (FrameLayout) bindings[3];
        this.wareHouseFrom = (FrameLayout) bindings[1];
        this.wareHouseTo = (FrameLayout) bindings[2];
        // Attaches this binding to the root view after the root's own tag has been cleared.
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to reset them.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed together under the lock, so an invalidateAll arriving
        // after this block starts a new pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GetWareHouseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GetWareHouseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GetWareHouseFragmentBinding>inflate(inflater, R.layout.get_ware_house_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GetWareHouseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GetWareHouseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.get_ware_house_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static GetWareHouseFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GetWareHouseFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag "layout/get_ware_house_fragment_0". For any
        // other view the method throws a RuntimeException that shows the tag it found.
        if ("layout/get_ware_house_fragment_0".equals(view.getTag())) {
            return new GetWareHouseFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
