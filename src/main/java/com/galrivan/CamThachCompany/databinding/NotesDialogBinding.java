/*
 * Wraps an inflated notes_dialog view tree in an object whose final fields hold its EditText, its
 * cancel and confirm Buttons and its root LinearLayout, so callers reach them without
 * findViewById. The constructor finds every view in one pass through mapBindings, using the
 * id-to-slot table filled in the static block. Each static inflate or bind overload ends in that
 * constructor. No data values are bound, so mDirtyFlags is the only mutable state: invalidateAll
 * sets it and executeBindings clears it, each under the same lock.
 */
package com.galrivan.CamThachCompany.databinding;

import android.view.View;

public class NotesDialogBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array mapBindings returns. Slot 0 is kept
        // for the root, so ed, btnCancel and btnConfirm take slots 1, 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrivan.CamThachCompany.R.id.ed, 1);
        sViewsWithIds.put(com.galrivan.CamThachCompany.R.id.btnCancel, 2);
        sViewsWithIds.put(com.galrivan.CamThachCompany.R.id.btnConfirm, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnCancel;
    @android.support.annotation.NonNull
    public final android.widget.Button btnConfirm;
    @android.support.annotation.NonNull
    public final android.widget.EditText ed;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout root;

    public NotesDialogBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4 is the array length: the root at slot 0 plus the three id slots. It must grow with
        // any new entry in the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[2];
        this.btnConfirm = (android.widget.Button) bindings[3];
        this.ed = (android.widget.EditText) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag ties the root view to this
        // binding instead.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because flag 0 (0x1) is the only flag. The
                // all-ones start value and any earlier state both collapse to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable fields to super, so nothing is registered to call
        // this, and it returns false unconditionally.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing inside one lock keeps an invalidateAll on another thread from
            // landing between the two steps and being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static NotesDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This fills in the default component and forwards. DataBindingUtil then inflates
        // notes_dialog and, when attachToRoot is true, adds it to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotesDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NotesDialogBinding>inflate(inflater, com.galrivan.CamThachCompany.R.layout.notes_dialog, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NotesDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotesDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then runs bind's tag check on
        // the result.
        return bind(inflater.inflate(com.galrivan.CamThachCompany.R.layout.notes_dialog, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NotesDialogBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotesDialogBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/notes_dialog_0". A null tag, or one from another
        // layout such as "layout/notes_update_dialog_0", fails equals and throws before any field
        // is set.
        if (!"layout/notes_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotesDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
