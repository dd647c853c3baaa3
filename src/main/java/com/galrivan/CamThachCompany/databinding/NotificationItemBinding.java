/*
 * Binds a notification_item card to a NotificationDto. The only value it sets is iv's visibility,
 * derived from the DTO's Status string; tvNoti is exposed by id, and two padding_top_layout
 * includes run as child bindings. setViewModel stores the DTO, observes it as local field 0,
 * raises flag 0x1 and schedules a rebind. executeBindings later parses Status, sets iv's
 * visibility and then executes both includes. mDirtyFlags is shared by the setter, the change
 * callback, invalidateAll and executeBindings, each touching it under synchronized(this).
 */
package com.galrivan.CamThachCompany.databinding;

import android.view.View;

import com.galrivan.CamThachCompany.BR;
import com.galrivan.CamThachCompany.model.NotificationDto;

public class NotificationItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 5 slots in all. Both includes are the same padding_top_layout and both hang
        // off the root (slot 0); they go to slots 2 and 3 as mboundView0 and mboundView01. Slot 1
        // is iv, which has no entry in the id table.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"padding_top_layout", "padding_top_layout"},
            new int[] {2, 3},
            new int[] {com.galrivan.CamThachCompany.R.layout.padding_top_layout,
                com.galrivan.CamThachCompany.R.layout.padding_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // tvNoti is the only view found by id, in slot 4.
        sViewsWithIds.put(com.galrivan.CamThachCompany.R.id.tvNoti, 4);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView iv;
    @android.support.annotation.Nullable
    private final com.galrivan.CamThachCompany.databinding.PaddingTopLayoutBinding mboundView0;
    @android.support.annotation.Nullable
    private final com.galrivan.CamThachCompany.databinding.PaddingTopLayoutBinding mboundView01;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView root;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNoti;
    // variables
    @android.support.annotation.Nullable
    private NotificationDto mViewModel;

    public NotificationItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // There is one observable local field: the view model, registered as id 0 by setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iv = (android.widget.ImageView) bindings[1];
        this.iv.setTag(null);
        this.mboundView0 = (com.galrivan.CamThachCompany.databinding.PaddingTopLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.galrivan.CamThachCompany.databinding.PaddingTopLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.root = (android.support.v7.widget.CardView) bindings[0];
        this.root.setTag(null);
        this.tvNoti = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2). In executeBindings this flag passes the 0x3 mask just
                // like a view-model change, so a full invalidate recomputes iv's visibility.
                mDirtyFlags = 0x2L;
        }
        // Both included bindings are invalidated too, because their flags are kept apart from this
        // one's.
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include with pending work keeps this binding pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 3: viewModel
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed
            // under the viewModel id. Any other id returns false and leaves mViewModel as it was.
            setViewModel((NotificationDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable NotificationDto ViewModel) {
        // Moves observation of local id 0 from the previous view model to this one, so its change
        // notifications arrive at onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in flag 0 (0x1) so that a pending full invalidate (0x2) survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a rebind rather than running executeBindings here.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public NotificationDto getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NotificationDto) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NotificationDto ViewModel, int fieldId) {
        // Only BR._all marks the view model dirty. A notification for one specific field returns
        // false and does not refresh iv.
        switch (fieldId) {
            // 0: all fields changed
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the flags are cleared. A setViewModel arriving later sets
        // 0x1 again and triggers another pass.
        NotificationDto viewModel = mViewModel;

        // 0x3 covers flag 0 (view model set or changed) and flag 1 (full invalidate). With neither
        // flag set, iv is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

                    final String viewModelStatus = viewModel != null ? viewModel.Status : null;
                    // Status must be decimal integer text. A null view model, a null Status or any
                    // text parseInt rejects throws NumberFormatException during the rebind. "02"
                    // and "+2" both parse to 2.
                    final int viewModelStatusInt = Integer.parseInt(viewModelStatus);
                    final boolean viewModelStatusIntEquals2 = viewModelStatusInt == 2;

                    // Records the branch in the local copy of the flags: 0x8 when the parsed
                    // status equals 2 and 0x4 otherwise, matching flags 3 and 2 in the mapping
                    // below.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(viewModelStatusIntEquals2) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }

                        // Status "2" hides iv, and "1" or "3" shows it. The view stays laid out either way.
                        final int viewModelStatusIntEquals2ViewINVISIBLEViewVISIBLE = ((viewModelStatusIntEquals2) ? (View.INVISIBLE) : (View.VISIBLE));

            // Any parsed value other than 2, such as 0, 4 or -2, leaves iv VISIBLE. For example,
            // Status "7" parses to 7, fails the == 2 test, and iv is shown.
            if ((dirtyFlags & 0x3L) != 0) {
                this.iv.setVisibility(viewModelStatusIntEquals2ViewINVISIBLEViewVISIBLE);
            }
        }
        // The includes execute after iv is updated, on every pass, whichever flags were set.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    @android.support.annotation.NonNull
    public static NotificationItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotificationItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NotificationItemBinding>inflate(inflater, com.galrivan.CamThachCompany.R.layout.notification_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NotificationItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotificationItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrivan.CamThachCompany.R.layout.notification_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NotificationItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotificationItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/notification_item_0" passes. Anything else, null included,
        // throws a RuntimeException before construction.
        if (!"layout/notification_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): Integer.parseInt(viewModel.Status) == 2 ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): Integer.parseInt(viewModel.Status) == 2 ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
