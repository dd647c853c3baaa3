/*
 * Wraps the pattern_edit_field_item_fragment layout in a typed object with fields for an
 * ImageView, a TextView, an EditText and the root LinearLayout. A static table gives each child's
 * resource id a slot in the array that mapBindings returns, and the constructor casts each slot
 * into its field. bind checks the layout tag before construction, and the inflate overloads reach
 * it either directly or through DataBindingUtil. invalidateAll, hasPendingBindings and
 * executeBindings share a dirty flag guarded by the binding's own lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivan.CamThachCompany.R;

public class PatternEditFieldItemFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below and read only by mapBindings in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText detail;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView title;
    /**
     * Starts with all bits set, so the binding already reports pending work before invalidateAll
     * first runs.
     */
    private long mDirtyFlags = -1;

    static {
        // The root keeps slot 0, so iv, title and detail take slots 1, 2 and 3; the constructor
        // reads bindings[1] into iv, bindings[2] into title and bindings[3] into detail, so both
        // places must change together.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.detail, 3);
    }

    public PatternEditFieldItemFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots covers the root plus the three mapped ids; adding an id with slot 4 means
        // raising this count to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // If the view with id detail were not an EditText, this cast would throw
        // ClassCastException and construction would fail.
        this.detail = (EditText) bindings[3];
        this.iv = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // The root's tag is cleared, so a second bind on this view throws; setRootTag then
        // registers the binding on it.
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Only one bit is set, under the lock; requestRebind is called after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable objects are tracked, so this returns false for every change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without keeping the value.
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Takes and zeroes the flags inside the lock, so hasPendingBindings is false until the
            // next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PatternEditFieldItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatternEditFieldItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root only when attachToRoot is true.
        return DataBindingUtil.<PatternEditFieldItemFragmentBinding>inflate(inflater, R.layout.pattern_edit_field_item_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PatternEditFieldItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatternEditFieldItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, with a null parent, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.pattern_edit_field_item_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static PatternEditFieldItemFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatternEditFieldItemFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout passes; an untagged view fails, and the
        // RuntimeException message then ends in "null".
        if ("layout/pattern_edit_field_item_fragment_0".equals(view.getTag())) {
            return new PatternEditFieldItemFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
