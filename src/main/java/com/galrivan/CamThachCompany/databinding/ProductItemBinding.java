/*
 * Binds one product row and embeds the ic_close layout as a child binding. The row shows a
 * ProductModel's name, brand, property, price and total, and loads its image. setViewModel
 * registers the model for change notifications, sets a dirty bit and requests a rebind.
 * onFieldChange turns notifications from the model or the child into more dirty bits.
 * executeBindings reads and clears those bits, copies the model's fields, builds the price
 * strings, writes them to the views and then runs the child's bindings. The dirty word is shared
 * by these paths and guarded by synchronizing on the binding.
 */
package com.galrivan.CamThachCompany.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivan.CamThachCompany.BR;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.model.ProductModel;

public class ProductItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in all; slot 8, the FrameLayout mboundView8, hosts the included ic_close
        // layout, whose binding lands at index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(8, 
            new String[] {"ic_close"},
            new int[] {9},
            new int[] { R.layout.ic_close});
        // Views found by id take indices 10 to 17; they are exposed as fields but are never
        // written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 10);
        sViewsWithIds.put(R.id.btnPre, 11);
        sViewsWithIds.put(R.id.ivBgPre, 12);
        sViewsWithIds.put(R.id.ivArrowPre, 13);
        sViewsWithIds.put(R.id.quantity, 14);
        sViewsWithIds.put(R.id.btnNext, 15);
        sViewsWithIds.put(R.id.ivBgNext, 16);
        sViewsWithIds.put(R.id.ivArrowNext, 17);
    }
    @NonNull
    public final FrameLayout btnNext;
    @NonNull
    public final FrameLayout btnPre;
    @Nullable
    public final IcCloseBinding close;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivArrowNext;
    @NonNull
    public final ImageView ivArrowPre;
    @NonNull
    public final ImageView ivBgNext;
    @NonNull
    public final ImageView ivBgPre;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView notes;
    @NonNull
    public final TextView priceVN;
    @NonNull
    public final TextView property;
    @NonNull
    public final TextView quantity;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView totalPriceVN;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final FrameLayout mboundView8;
    /**
     * May be null; executeBindings then skips every field read and builds its strings from nulls.
     */
    @Nullable
    private ProductModel mViewModel;

    /**
     * Bit 0x1 means the close child changed, 0x2 the view model was replaced or wholly changed,
     * 0x4 the model's image changed, and 0x8 invalidate-all.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 counts the observed local fields, which onFieldChange handles as 0 for close and 1
        // for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnNext = (FrameLayout) bindings[15];
        this.btnPre = (FrameLayout) bindings[11];
        this.close = (IcCloseBinding) bindings[9];
        // Registers the included ic_close binding as a child of this one.
        setContainedBinding(this.close);
        this.iv = (ImageView) bindings[1];
        this.iv.setTag(null);
        this.ivArrowNext = (ImageView) bindings[17];
        this.ivArrowPre = (ImageView) bindings[13];
        this.ivBgNext = (ImageView) bindings[16];
        this.ivBgPre = (ImageView) bindings[12];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.name = (TextView) bindings[3];
        this.name.setTag(null);
        this.notes = (TextView) bindings[7];
        this.notes.setTag(null);
        this.priceVN = (TextView) bindings[5];
        this.priceVN.setTag(null);
        this.property = (TextView) bindings[4];
        this.property.setTag(null);
        this.quantity = (TextView) bindings[14];
        this.root = (LinearLayout) bindings[10];
        this.totalPriceVN = (TextView) bindings[6];
        this.totalPriceVN.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 falls inside both the 0xe and 0xa masks in executeBindings, so the image and
                // every text are refreshed.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, because its views are updated only through
        // executeBindingsOn at the end of executeBindings.
        close.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child also counts as pending for this row.
        if (close.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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

    public void setViewModel(@Nullable ProductModel ViewModel) {
        // Moves change observation at local field 1 from the previous model to this one before the
        // field is replaced.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so the next rebind reloads the image and rewrites all texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ProductModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout follows the same lifecycle owner.
        close.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClose((IcCloseBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ProductModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-object change of the child; bit 0x1 is outside both masks, so it just
     * schedules a rebind, which still runs the child's bindings.
     */
    private boolean onChangeClose(IcCloseBinding Close, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ProductModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        java.lang.String viewModelTotalPriceVN = null;
        java.lang.String totalPricePrefix = null;
        java.lang.String pricePrefixCNY = null;
        java.lang.String imageUrl = null;
        java.lang.String totalPricePrefixCNY = null;
        java.lang.String pricePrefix = null;
        java.lang.String totalPriceText = null;
        java.lang.String priceText = null;
        java.lang.String viewModelImage = null;
        com.galrivan.CamThachCompany.model.ProductModel viewModel = mViewModel;
        java.lang.String viewModelTotalPriceCNY = null;
        java.lang.String viewModelProperty = null;
        java.lang.String viewModelPriceVN = null;
        java.lang.String viewModelProductName = null;
        java.lang.String viewModelBrand = null;
        java.lang.String viewModelPriceCNY = null;

        // Mask 0xe covers model replacement, image change and invalidate-all. The text values are
        // built here even on an image-only change, but they are written only under 0xa.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.TotalPriceVN
                    viewModelTotalPriceVN = viewModel.TotalPriceVN;
                    // read viewModel.PriceCNY
                    viewModelPriceCNY = viewModel.PriceCNY;
                    // read viewModel.Property
                    viewModelProperty = viewModel.Property;
                    // read viewModel.PriceVN
                    viewModelPriceVN = viewModel.PriceVN;
                    // read viewModel.ProductName
                    viewModelProductName = viewModel.ProductName;
                    // read viewModel.Brand
                    viewModelBrand = viewModel.Brand;
                    // read viewModel.TotalPriceCNY
                    viewModelTotalPriceCNY = viewModel.TotalPriceCNY;
                }

                // For PriceCNY "12" and PriceVN "40.000", priceText becomes "¥ 12 ~ 40.000". A
                // null field is concatenated as the text null.
                pricePrefixCNY = "¥ "+viewModelPriceCNY;
                totalPricePrefixCNY = "¥ "+viewModelTotalPriceCNY;
                pricePrefix = pricePrefixCNY + " ~ ";
                totalPricePrefix = totalPricePrefixCNY + " ~ ";
                priceText = pricePrefix + viewModelPriceVN;
                totalPriceText = totalPricePrefix + viewModelTotalPriceVN;
            // The image is read through getImage() rather than a field, and this model property
            // has its own change id.
            if (viewModel != null) {
                // read viewModel.Image
                viewModelImage = viewModel.getImage();
            }
            imageUrl = viewModelImage;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Passes the view and URL to the model's static loadImage; with no model set, the
                // URL is null.
                ProductModel.loadImage(this.iv, imageUrl);
        }
        // Texts are rewritten only when the model was replaced or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.name, viewModelProductName);
            TextViewBindingAdapter.setText(this.notes, viewModelBrand);
            TextViewBindingAdapter.setText(this.priceVN, priceText);
            TextViewBindingAdapter.setText(this.property, viewModelProperty);
            TextViewBindingAdapter.setText(this.totalPriceVN, totalPriceText);
        }
        // The included child's pending bindings run after this row's own views are updated.
        executeBindingsOn(close);
    }
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the row can be attached to the given parent.
        return DataBindingUtil.<ProductItemBinding>inflate(inflater, R.layout.product_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.product_item, null, false), bindingComponent);
    }
    @NonNull
    public static ProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view from product_item carries this tag; any other view, or a null tag, throws.
        if (!"layout/product_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductItemBinding(bindingComponent, view);
    }
}
