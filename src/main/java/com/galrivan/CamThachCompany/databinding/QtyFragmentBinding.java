/*
 * Binds the qty_fragment layout: a quantity EditText, a progress bar and cancel and OK buttons
 * under a LinearLayout root, plus one ProductModel variable. The inflate overloads and bind check
 * the root tag, and the constructor gets the five views from mapBindings and schedules a first
 * pass. setVariable routes the viewModel id to setViewModel, which only stores the model.
 * executeBindings assigns no view values, so each pass only clears the dirty flags. Only the views
 * are wired here; the buttons and the progress bar are left to the code that holds the binding.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galrivan.CamThachCompany.BR;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.model.ProductModel;

public class QtyFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the four ids to slots 1 to 4 in the order the constructor reads them. Slot 0 is the
        // root.
        sViewsWithIds.put(R.id.ed, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnOk, 4);
    }
    // views
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText ed;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    // variables
    @Nullable
    private ProductModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public QtyFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 5 covers the root plus four ids, up to slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[3];
        this.btnOk = (Button) bindings[4];
        this.ed = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which the mapping below labels null. Flag 0 (0x1) belongs to
                // viewModel. After construction the flags equal 0x2, so hasPendingBindings stays
                // true until executeBindings zeroes them.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty flag and requests no rebind, so hasPendingBindings does not change after this
     * call.
     */
    public void setViewModel(@Nullable ProductModel ViewModel) {
        // No expression of the layout reads viewModel, so it is only kept.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public ProductModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so a later invalidateAll is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static QtyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QtyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, attaching it to root when asked, and create
        // this binding.
        return DataBindingUtil.<QtyFragmentBinding>inflate(inflater, R.layout.qty_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static QtyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QtyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check is not skipped.
        return bind(inflater.inflate(R.layout.qty_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static QtyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QtyFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/qty_fragment_0". Any other view throws a RuntimeException
        // that shows its actual tag.
        if (!"layout/qty_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QtyFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
