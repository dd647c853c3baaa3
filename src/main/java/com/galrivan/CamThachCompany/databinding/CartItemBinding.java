/*
 * Binds the cart_item layout to a ProductModel: the model's OrderShopName goes into the name text
 * and its Note into the notes text, and an included common_list_item binding is held as content.
 * The constructor maps twenty view slots, keeps typed references and calls invalidateAll so the
 * first pass sets everything. Setters and change callbacks OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits, rewrites
 * the two texts when needed and always lets the included binding run. The lifecycle owner and
 * invalidation are also forwarded to content, and its pending state is read back.
 */
package com.galrivan.CamThachCompany.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivan.CamThachCompany.BR;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.model.ProductModel;

public class CartItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCheck;
    @NonNull
    public final TextView btnDelivery;
    @NonNull
    public final TextView btnPackage;
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final CheckBox cbDelivery;
    @NonNull
    public final CheckBox cbPackage;
    @NonNull
    public final FrameLayout checkDelivery;
    @NonNull
    public final FrameLayout checkGoods;
    @NonNull
    public final FrameLayout checkPackage;
    @NonNull
    public final LinearLayout commentLayout;
    @Nullable
    public final CommonListItemBinding content;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView notes;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout shopname;
    @NonNull
    public final LinearLayout wareHouse;
    @Nullable
    private ProductModel mViewModel;
    /**
     * Bit 1 marks a content change, bit 2 a view model change and bit 4 a full invalidation; only
     * bits 2 and 4 make executeBindings rewrite the texts.
     */
    private long mDirtyFlags;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final FrameLayout mboundView2;

    static {
        // Twenty binding slots: the included common_list_item sits inside slot 2, and its binding
        // object lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, new String[]{"common_list_item"}, new int[]{4}, new int[]{R.layout.common_list_item});
        // Views found by id take slots 5 to 19, after the views in slots 0 to 3 that are mapped
        // without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.shopname, 6);
        sViewsWithIds.put(R.id.ivBackground, 7);
        sViewsWithIds.put(R.id.iv, 8);
        sViewsWithIds.put(R.id.checkGoods, 9);
        sViewsWithIds.put(R.id.cb, 10);
        sViewsWithIds.put(R.id.btnCheck, 11);
        sViewsWithIds.put(R.id.checkPackage, 12);
        sViewsWithIds.put(R.id.cbPackage, 13);
        sViewsWithIds.put(R.id.btnPackage, 14);
        sViewsWithIds.put(R.id.checkDelivery, 15);
        sViewsWithIds.put(R.id.cbDelivery, 16);
        sViewsWithIds.put(R.id.btnDelivery, 17);
        sViewsWithIds.put(R.id.commentLayout, 18);
        sViewsWithIds.put(R.id.wareHouse, 19);
    }

    public CartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 reserves two observed local field ids: 0 for content and 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnCheck = (TextView) bindings[11];
        this.btnDelivery = (TextView) bindings[17];
        this.btnPackage = (TextView) bindings[14];
        this.cb = (CheckBox) bindings[10];
        this.cbDelivery = (CheckBox) bindings[16];
        this.cbPackage = (CheckBox) bindings[13];
        this.checkDelivery = (FrameLayout) bindings[15];
        this.checkGoods = (FrameLayout) bindings[9];
        this.checkPackage = (FrameLayout) bindings[12];
        this.commentLayout = (LinearLayout) bindings[18];
        this.content = (CommonListItemBinding) bindings[4];
        // Registers this binding as the parent of the included content binding.
        setContainedBinding(this.content);
        this.iv = (ImageView) bindings[8];
        this.ivBackground = (ImageView) bindings[7];
        this.mboundView0 = (CardView) bindings[0];
        // Slots 0 to 3 have their tags cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.notes = (TextView) bindings[3];
        this.notes.setTag(null);
        this.root = (LinearLayout) bindings[5];
        this.shopname = (LinearLayout) bindings[6];
        this.wareHouse = (LinearLayout) bindings[19];
        setRootTag(root);
        // Starts with every bit set so the first pass writes the view model texts even if no model
        // has been set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than ORing, which drops pending content or view model bits; bit 4
            // alone is enough to make executeBindings rewrite both texts.
            this.mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so a full rebind of this item also covers its
        // list area.
        this.content.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers waiting on this
        // item also wait on content.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing,
        // and a value that is not a ProductModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ProductModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProductModel ViewModel) {
        // Swaps the observed object for local id 1 before storing it, so change notices from the
        // previous model stop reaching onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass reread shop name and note; after a null model both texts
            // are cleared.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ProductModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included list binding follows the same lifecycle.
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((CommonListItemBinding) object, fieldId);
            case 1:
                return onChangeViewModel((ProductModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContent(CommonListItemBinding Content, int fieldId) {
        // Only whole-object notices (BR._all) mark content dirty; a notice for a single property
        // returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(ProductModel ViewModel, int fieldId) {
        // As with content, only BR._all is acted on; a notice for one ProductModel property
        // returns false and sets no bit.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and reset under the lock, so bits set by another thread during the
            // pass survive into the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductModel viewModel = this.mViewModel;
        String shopName = null;
        String note = null;
        // 6 combines bits 2 and 4. After invalidateAll the flags are 4, and 4 & 6 = 4, so the
        // texts are set. After only a content change the flags are 1, and 1 & 6 = 0, so the texts
        // are left as they are.
        if ((dirtyFlags & 6) != 0) {
            // With a null model both strings stay null and are written as null, blanking name and
            // notes.
            if (viewModel != null) {
                shopName = viewModel.OrderShopName;
                note = viewModel.Note;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.name, shopName);
            TextViewBindingAdapter.setText(this.notes, note);
        }
        // Runs on every pass, whatever bits were set here.
        executeBindingsOn(this.content);
    }

    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CartItemBinding>inflate(inflater, R.layout.cart_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached view.
        return bind(inflater.inflate(R.layout.cart_item, null, false), bindingComponent);
    }

    @NonNull
    public static CartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CartItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the cart_item layout tag; any other tag, including none, throws a
        // RuntimeException naming the tag found.
        if ("layout/cart_item_0".equals(view.getTag())) {
            return new CartItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
