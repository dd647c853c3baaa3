/*
 * Holds the views of an inflated notes_update_dialog tree as final fields: an EditText, cancel and
 * confirm Buttons, a ProgressBar and the root LinearLayout. All lookups happen once in the
 * constructor, which mapBindings drives with the slot table from the static block. Every inflate
 * and bind overload funnels into the constructor after bind checks the root's tag. Nothing is
 * data-bound, so the dirty flags only track whether the first rebind has run.
 */
package com.galrivan.CamThachCompany.databinding;

import android.view.View;

public class NotesUpdateDialogBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 go to ed, btnCancel, btnConfirm and progressBar. Slot 0 belongs to the root
        // and needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrivan.CamThachCompany.R.id.ed, 1);
        sViewsWithIds.put(com.galrivan.CamThachCompany.R.id.btnCancel, 2);
        sViewsWithIds.put(com.galrivan.CamThachCompany.R.id.btnConfirm, 3);
        sViewsWithIds.put(com.galrivan.CamThachCompany.R.id.progressBar, 4);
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
    public final android.widget.ProgressBar progressBar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout root;

    public NotesUpdateDialogBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 5 slots: the root at 0 plus the four ids above. Adding a view id means raising
        // this count to the new highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[2];
        this.btnConfirm = (android.widget.Button) bindings[3];
        this.ed = (android.widget.EditText) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Nulling the root tag drops the layout marker. setRootTag then records this binding on
        // the root view so it can be looked up from the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists here. The first call replaces the all-ones initial value with
                // 0x1, and later calls just set it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings clears the flags.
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
        // No observable fields were registered (count 0 in the constructor), so the result is
        // fixed at false.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the lock, so a concurrent invalidateAll lands either
            // before the copy or after the reset and is never lost in between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static NotesUpdateDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotesUpdateDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NotesUpdateDialogBinding>inflate(inflater, com.galrivan.CamThachCompany.R.layout.notes_update_dialog, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NotesUpdateDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotesUpdateDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false. The new root then goes through the tag
        // check in bind.
        return bind(inflater.inflate(com.galrivan.CamThachCompany.R.layout.notes_update_dialog, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NotesUpdateDialogBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NotesUpdateDialogBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly "layout/notes_update_dialog_0", including a
        // notes_dialog root or an untagged view. It throws a RuntimeException naming the tag it
        // found.
        if (!"layout/notes_update_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotesUpdateDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
