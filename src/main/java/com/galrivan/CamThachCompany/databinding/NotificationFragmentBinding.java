/*
 * Binds the notification_fragment layout, whose root LinearLayout includes one common_list_item
 * layout held as the child binding content. The static block tells mapBindings that the include
 * sits under the root and lands in slot 1, and the constructor then adopts content as a contained
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to content, so the pair acts as one tree. Flag 0x1 marks a change reported by content
 * and 0x2 a full invalidation; executeBindings clears both together.
 */
package com.galrivan.CamThachCompany.databinding;

import android.view.View;

public class NotificationFragmentBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 2 slots. setIncludes(0, ...) says the include hangs off the view in slot 0
        // (the root), is tagged "common_list_item", and its binding fills slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"common_list_item"},
            new int[] {1},
            new int[] {com.galrivan.CamThachCompany.R.layout.common_list_item});
        // No views are looked up by id; only the root and the include are mapped.
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.Nullable
    public final com.galrivan.CamThachCompany.databinding.CommonListItemBinding content;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout root;

    public NotificationFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the count of local field ids this binding can observe. onFieldChange handles id
        // 0 as content.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.content = (com.galrivan.CamThachCompany.databinding.CommonListItemBinding) bindings[1];
        // Makes this binding the container of content, so the child's rebind requests go through
        // this binding rather than running alone.
        setContainedBinding(this.content);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), then invalidates content as well, because the child's
                // flags are kept separately and would otherwise stay as they were.
                mDirtyFlags = 0x2L;
        }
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
        // A child with pending work keeps the whole binding pending even when this binding's own
        // flags are zero.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one used. Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.galrivan.CamThachCompany.databinding.CommonListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.galrivan.CamThachCompany.databinding.CommonListItemBinding ContentItem, int fieldId) {
        switch (fieldId) {
            // 0: all fields changed
            case com.galrivan.CamThachCompany.BR._all: {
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
            // Copy and reset happen under the lock so that a flag set concurrently is not cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // content runs its own pending bindings on every pass, whichever of the two flags was set.
        executeBindingsOn(content);
    }
    @android.support.annotation.NonNull
    public static NotificationFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotificationFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NotificationFragmentBinding>inflate(inflater, com.galrivan.CamThachCompany.R.layout.notification_fragment, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NotificationFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotificationFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrivan.CamThachCompany.R.layout.notification_fragment, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NotificationFragmentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotificationFragmentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/notification_fragment_0". Any other value, null
        // included, throws a RuntimeException.
        if (!"layout/notification_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
