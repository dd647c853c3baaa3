/*
 * Binds the change_password_fragment layout, keeping a FrameLayout from slot 0 plus a LinearLayout
 * root, three password EditTexts, a save Button and a ProgressBar found by id, all as final
 * fields. Nothing is bound to data, so a binding pass only clears the dirty flag. Construction
 * maps seven slots, clears the slot 0 view's tag and invalidates once.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galrivan.CamThachCompany.R;

public class ChangePasswordFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText edPassword;
    @NonNull
    public final EditText edPasswordConfirm;
    @NonNull
    public final EditText edPasswordNew;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout root;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // Ids map to slots 1 to 6 in this order: root, edPassword, edPasswordNew,
        // edPasswordConfirm, btnSave, progressBar; slot 0 is the FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.edPassword, 2);
        sViewsWithIds.put(R.id.edPasswordNew, 3);
        sViewsWithIds.put(R.id.edPasswordConfirm, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public ChangePasswordFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // No observed local fields are reserved, so onFieldChange has nothing to dispatch.
        super(bindingComponent, rootView, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the FrameLayout in slot 0 plus the six id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[5];
        this.edPassword = (EditText) bindings[2];
        // The confirm field is slot 4 and the new-password field is slot 3, following the id map
        // rather than the order of the fields.
        this.edPasswordConfirm = (EditText) bindings[4];
        this.edPasswordNew = (EditText) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the slot 0 view has its tag cleared; the other six were found by id.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.root = (LinearLayout) bindings[1];
        setRootTag(rootView);
        // Leaves bit 1 set, so hasPendingBindings reports true until the first pass.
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
            // Any nonzero value counts as pending, including the -1 held before invalidateAll
            // runs.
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
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only resets the flag; no view is written during the pass.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates change_password_fragment into root with the given component, attaching only if
        // attachToRoot is true.
        return DataBindingUtil.<ChangePasswordFragmentBinding>inflate(inflater, R.layout.change_password_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view through the tag check below.
        return bind(inflater.inflate(R.layout.change_password_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ChangePasswordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePasswordFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the tag found when the view lacks the
        // change_password_fragment layout tag.
        if ("layout/change_password_fragment_0".equals(view.getTag())) {
            return new ChangePasswordFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
