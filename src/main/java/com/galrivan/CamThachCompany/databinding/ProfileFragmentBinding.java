/*
 * Binds the profile screen and holds no variables of its own. It contains seven included layouts:
 * six profile rows inside the info block and one common list item inside the load frame. Each
 * child is registered as a contained binding and observed under its own local field id, and a
 * whole-object change from any child sets its bit in the shared dirty flags. Invalidation,
 * lifecycle ownership, pending checks and rebinding are all passed on to the seven children. The
 * views held by id are exposed for outside code, since no binding expression writes them.
 */
package com.galrivan.CamThachCompany.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrivan.CamThachCompany.BR;
import com.galrivan.CamThachCompany.R;

public class ProfileFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 to 2 are root, info and load, 3 to 9 the included bindings, and 10 to
        // 16 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The load frame at index 2 hosts common_list_item, whose binding sits at index 9.
        sIncludes.setIncludes(2, 
            new String[] {"common_list_item"},
            new int[] {9},
            new int[] { R.layout.common_list_item});
        // The info block at index 1 hosts the rows username, lastFirstName, address, email,
        // birthday and gender at indices 3 to 8; all of them except lastFirstName use
        // profile_item_fragment.
        sIncludes.setIncludes(1, 
            new String[] {"profile_item_fragment", "profile_last_first_name_item_fragment", "profile_item_fragment", "profile_item_fragment", "profile_item_fragment", "profile_item_fragment"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] { R.layout.profile_item_fragment,  R.layout.profile_last_first_name_item_fragment,  R.layout.profile_item_fragment,  R.layout.profile_item_fragment,  R.layout.profile_item_fragment,  R.layout.profile_item_fragment});
        // Views reached only by id take indices 10 to 16 and keep their tags, unlike the three
        // container views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 10);
        sViewsWithIds.put(R.id.btnEdit, 11);
        sViewsWithIds.put(R.id.tvName, 12);
        sViewsWithIds.put(R.id.level, 13);
        sViewsWithIds.put(R.id.progressBarLevel, 14);
        sViewsWithIds.put(R.id.btnSubmit, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }
    // views
    @Nullable
    public final ProfileItemFragmentBinding address;
    @Nullable
    public final ProfileItemFragmentBinding birthday;
    @NonNull
    public final ImageView btnEdit;
    @NonNull
    public final Button btnSubmit;
    @Nullable
    public final CommonListItemBinding content;
    @Nullable
    public final ProfileItemFragmentBinding email;
    @Nullable
    public final ProfileItemFragmentBinding gender;
    @NonNull
    public final LinearLayout info;
    @NonNull
    public final ImageView iv;
    @Nullable
    public final ProfileLastFirstNameItemFragmentBinding lastFirstName;
    @NonNull
    public final TextView level;
    @NonNull
    public final FrameLayout load;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBarLevel;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvName;
    @Nullable
    public final ProfileItemFragmentBinding username;

    /**
     * Bits 0x1 to 0x40 stand for the seven children as numbered in onFieldChange, and 0x80 is
     * invalidate-all; the value starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    public ProfileFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven observed local fields, one for each included binding.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.address = (ProfileItemFragmentBinding) bindings[5];
        // Each included binding is registered as a child right after it is cast from the mapped
        // array.
        setContainedBinding(this.address);
        this.birthday = (ProfileItemFragmentBinding) bindings[7];
        setContainedBinding(this.birthday);
        this.btnEdit = (ImageView) bindings[11];
        this.btnSubmit = (Button) bindings[15];
        this.content = (CommonListItemBinding) bindings[9];
        setContainedBinding(this.content);
        this.email = (ProfileItemFragmentBinding) bindings[6];
        setContainedBinding(this.email);
        this.gender = (ProfileItemFragmentBinding) bindings[8];
        setContainedBinding(this.gender);
        this.info = (LinearLayout) bindings[1];
        // Only info, load and root, the container views below index 10, have their tags cleared
        // here.
        this.info.setTag(null);
        this.iv = (ImageView) bindings[10];
        this.lastFirstName = (ProfileLastFirstNameItemFragmentBinding) bindings[4];
        setContainedBinding(this.lastFirstName);
        this.level = (TextView) bindings[13];
        this.load = (FrameLayout) bindings[2];
        this.load.setTag(null);
        this.progressBar = (ProgressBar) bindings[16];
        this.progressBarLevel = (ProgressBar) bindings[14];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvName = (TextView) bindings[12];
        this.username = (ProfileItemFragmentBinding) bindings[3];
        setContainedBinding(this.username);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 marks invalidate-all; executeBindings tests no mask, because no view here
                // is bound to an expression.
                mDirtyFlags = 0x80L;
        }
        // Each child is invalidated as well, since its views are refreshed only through
        // executeBindingsOn.
        username.invalidateAll();
        lastFirstName.invalidateAll();
        address.invalidateAll();
        email.invalidateAll();
        birthday.invalidateAll();
        gender.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as any child has work, checking the children in the same order they
        // are rebound.
        if (username.hasPendingBindings()) {
            return true;
        }
        if (lastFirstName.hasPendingBindings()) {
            return true;
        }
        if (address.hasPendingBindings()) {
            return true;
        }
        if (email.hasPendingBindings()) {
            return true;
        }
        if (birthday.hasPendingBindings()) {
            return true;
        }
        if (gender.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is declared, so nothing is stored, yet true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every included binding gets the same lifecycle owner as this screen.
        username.setLifecycleOwner(lifecycleOwner);
        lastFirstName.setLifecycleOwner(lifecycleOwner);
        address.setLifecycleOwner(lifecycleOwner);
        email.setLifecycleOwner(lifecycleOwner);
        birthday.setLifecycleOwner(lifecycleOwner);
        gender.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 6 map to content, birthday, email, lastFirstName, address, username and
        // gender. That order differs from the layout order used elsewhere in this class.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((CommonListItemBinding) object, fieldId);
            case 1 :
                return onChangeBirthday((ProfileItemFragmentBinding) object, fieldId);
            case 2 :
                return onChangeEmail((ProfileItemFragmentBinding) object, fieldId);
            case 3 :
                return onChangeLastFirstName((ProfileLastFirstNameItemFragmentBinding) object, fieldId);
            case 4 :
                return onChangeAddress((ProfileItemFragmentBinding) object, fieldId);
            case 5 :
                return onChangeUsername((ProfileItemFragmentBinding) object, fieldId);
            case 6 :
                return onChangeGender((ProfileItemFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(CommonListItemBinding Content, int fieldId) {
        // Sets bit 0x1 only for a whole-object change; each handler below follows the same pattern
        // with the next bit up.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBirthday(ProfileItemFragmentBinding Birthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmail(ProfileItemFragmentBinding Email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastFirstName(ProfileLastFirstNameItemFragmentBinding LastFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(ProfileItemFragmentBinding Address, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsername(ProfileItemFragmentBinding Username, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGender(ProfileItemFragmentBinding Gender, int fieldId) {
        // Gender takes the highest child bit, 0x40, just below the invalidate-all bit 0x80.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all this binding does for itself; afterwards hasPendingBindings
        // depends only on the children.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children are rebound in layout order: the six info rows first, then the list item in the
        // load frame.
        executeBindingsOn(username);
        executeBindingsOn(lastFirstName);
        executeBindingsOn(address);
        executeBindingsOn(email);
        executeBindingsOn(birthday);
        executeBindingsOn(gender);
        executeBindingsOn(content);
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the screen can be attached to the given parent.
        return DataBindingUtil.<ProfileFragmentBinding>inflate(inflater, R.layout.profile_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.profile_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from profile_fragment, or one with a null tag, throws here.
        if (!"layout/profile_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileFragmentBinding(bindingComponent, view);
    }
}
