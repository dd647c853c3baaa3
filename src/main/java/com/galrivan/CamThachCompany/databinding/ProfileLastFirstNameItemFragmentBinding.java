/*
 * Gives typed access to the title and the separate last name and first name fields of one profile
 * row, and keeps the binding cycle that runs for them. A view reaches the constructor only through
 * bind, which first checks its tag, or through the inflate overloads that create the view. The
 * constructor then takes the four views from mapBindings. invalidateAll sets the single dirty flag
 * and requests a rebind, hasPendingBindings reports that flag, and executeBindings resets it
 * without assigning any view value, because the layout has no variables or expressions.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivan.CamThachCompany.R;

/**
 * Binding for the profile_last_first_name_item_fragment row: the root LinearLayout in slot 0, the
 * title in slot 1, and the last and first name EditTexts in slots 2 and 3.
 */
public class ProfileLastFirstNameItemFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to its slot. The last name is slot 2 and the first name is slot 3, so
        // their order on screen is not what these numbers state.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.edLastName, 2);
        sViewsWithIds.put(R.id.edFirstName, 3);
    }
    // views
    @NonNull
    public final EditText edFirstName;
    @NonNull
    public final EditText edLastName;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvTitle;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileLastFirstNameItemFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 4 covers the root plus three ids, up to slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 is the first name field and slot 2 is the last name field, matching the table
        // above. Swapping these indexes would swap the two fields.
        this.edFirstName = (EditText) bindings[3];
        this.edLastName = (EditText) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag below then attaches this binding to the view.
        this.root.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // The first pass is pending from construction onward.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock that executeBindings also takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, so an invalidation that comes
            // later still leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ProfileLastFirstNameItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileLastFirstNameItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProfileLastFirstNameItemFragmentBinding>inflate(inflater, R.layout.profile_last_first_name_item_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileLastFirstNameItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileLastFirstNameItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and not attached, then binds through the tag check.
        return bind(inflater.inflate(R.layout.profile_last_first_name_item_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileLastFirstNameItemFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileLastFirstNameItemFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout has the tag
        // "layout/profile_last_first_name_item_fragment_0". Anything else throws a
        // RuntimeException naming the tag it saw.
        if (!"layout/profile_last_first_name_item_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileLastFirstNameItemFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
