/*
 * Wraps the order_details_fragment layout in a typed object with one final field for each of 15
 * id-carrying views plus the root FrameLayout. A static table links each view's resource id to a
 * slot number. The constructor has mapBindings fill an array by those slots, then casts each entry
 * into its field. Like the other bindings here, it keeps a dirty flag that invalidateAll sets,
 * hasPendingBindings tests, and executeBindings clears. The inflate overloads produce the view
 * tree, and bind accepts only a view carrying this layout's tag.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrivan.CamThachCompany.R;

public class OrderDetailsFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below and only read afterwards, when the constructor calls
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText addressbar;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final FrameLayout btnCart;
    @NonNull
    public final FrameLayout btnHeart;
    @NonNull
    public final FrameLayout btnHome;
    @NonNull
    public final Button btnNotes;
    @NonNull
    public final Button btnOrder;
    @NonNull
    public final Button btnProperty;
    @NonNull
    public final ImageButton btnSearch;
    @NonNull
    public final FrameLayout category;
    @NonNull
    public final FrameLayout loading;
    @NonNull
    public final LinearLayout menu;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final EditText searchbar;
    @NonNull
    public final FrameLayout webView;
    /**
     * Starts with all bits set, so the binding is pending before invalidateAll first runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is left for the root, so the 15 ids take slots 1 to 15; the constructor must read
        // each slot back into the matching field, for example R.id.btnBack goes in slot 8, and
        // bindings[8] becomes btnBack.
        sViewsWithIds.put(R.id.addressbar, 1);
        sViewsWithIds.put(R.id.searchbar, 2);
        sViewsWithIds.put(R.id.btnSearch, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.btnHeart, 5);
        sViewsWithIds.put(R.id.btnCart, 6);
        sViewsWithIds.put(R.id.btnHome, 7);
        sViewsWithIds.put(R.id.btnBack, 8);
        sViewsWithIds.put(R.id.menu, 9);
        sViewsWithIds.put(R.id.category, 10);
        sViewsWithIds.put(R.id.btnProperty, 11);
        sViewsWithIds.put(R.id.btnNotes, 12);
        sViewsWithIds.put(R.id.btnOrder, 13);
        sViewsWithIds.put(R.id.loading, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
    }

    public OrderDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the array length: the root in slot 0 plus the 15 mapped slots, the highest being
        // 15 for progressBar; adding an id to the table means raising this count.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast must match the class of the view at that slot; if the view with id addressbar
        // were not an EditText, construction would fail here with a ClassCastException.
        this.addressbar = (EditText) bindings[1];
        this.btnBack = (TextView) bindings[8];
        this.btnCart = (FrameLayout) bindings[6];
        this.btnHeart = (FrameLayout) bindings[5];
        this.btnHome = (FrameLayout) bindings[7];
        this.btnNotes = (Button) bindings[12];
        this.btnOrder = (Button) bindings[13];
        this.btnProperty = (Button) bindings[11];
        this.btnSearch = (ImageButton) bindings[3];
        this.category = (FrameLayout) bindings[10];
        this.loading = (FrameLayout) bindings[14];
        this.menu = (LinearLayout) bindings[9];
        this.progressBar = (ProgressBar) bindings[15];
        this.root = (FrameLayout) bindings[0];
        // The root's layout tag is cleared, so a second bind on the same view throws; setRootTag
        // then registers this binding on that view.
        this.root.setTag(null);
        this.searchbar = (EditText) bindings[2];
        this.webView = (FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit under the lock and then asks for a rebind outside it, so no lock
            // is held while requestRebind runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Nothing observable is registered, so a change never makes the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps no value.
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flags inside the lock, so hasPendingBindings turns false until
            // the next invalidateAll.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates order_details_fragment and, when attachToRoot is true, adds it
        // to root.
        return DataBindingUtil.<OrderDetailsFragmentBinding>inflate(inflater, R.layout.order_details_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view stays detached, and bind then verifies its tag.
        return bind(inflater.inflate(R.layout.order_details_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static OrderDetailsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, fails this check and raises a
        // RuntimeException that quotes the tag it found.
        if ("layout/order_details_fragment_0".equals(view.getTag())) {
            return new OrderDetailsFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
