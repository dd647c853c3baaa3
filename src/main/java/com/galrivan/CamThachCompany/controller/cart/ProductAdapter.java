/*
 * Backs a RecyclerView of product rows for one shop's cart entry, drawing each ProductModel with
 * ProductItemVH, or with a spinner when its type is 1. The caller's list is held by reference, so
 * insertItem and removeItem change it in place while update swaps in a new one, and each change is
 * followed by the matching notify call. Removal reports through the ProductModelSelect callback:
 * onProductRemoveItem for the removed row, then onSelect once the list is empty.
 */
package com.galrivan.CamThachCompany.controller.cart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelSelect;
import com.galrivan.CamThachCompany.controller.cart.vh.ProductItemVH;
import com.galrivan.CamThachCompany.databinding.ProductItemBinding;
import com.galrivan.CamThachCompany.model.ProductModel;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    private String TAG = "ProductAdapter";
    private List<ProductModel> productModelList;

    private Context context;
    private ProductModelSelect callBack;

    public ProductAdapter(Context context, List<ProductModel> productModelList, ProductModelSelect callBack) {
        this.context = context;
        this.productModelList = productModelList;

        this.callBack = callBack;
    }

    public List<ProductModel> getList(){
        return productModelList;
    }

    public void updateItem(int index) {
        notifyItemChanged(index);
    }

    public void insertItem(ProductModel item){
        productModelList.add(item);
        // The item is appended, so its position is the last index, size minus one; adding to a
        // three-item list notifies position 3.
        notifyItemInserted(productModelList.size() -1);
    }

    /**
     * The reference is kept rather than copied, so later insertItem and removeItem calls change
     * the list passed here.
     */
    public void update(List<ProductModel> productModelList) {
        this.productModelList = productModelList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseView = null;

        if (viewType == 1) {
            // view type 1 is the loading row: a plain spinner, which onBindViewHolder skips
            baseView = new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {};
        } else {
            ProductItemBinding productItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_item, parent, false);
            baseView = new ProductItemVH(productItemBinding, context, this, callBack);
        }

        return baseView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductModel obj = productModelList.get(position);

        if (holder instanceof ProductItemVH) {
            ((ProductItemVH) holder).bind(obj, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type field drives onCreateViewHolder: 1 yields the spinner row, and any
        // other value yields a product row.
        return productModelList.get(position).type;
    }


    @Override
    public int getItemCount() {
        return productModelList.size();
    }

    /**
     * Removes the row at position and passes sku only to the callback. Nothing happens when the
     * list is null or empty, or when position is outside it, because the loop then finds no
     * matching index.
     */
    public void removeItem(ProductModel sku, int position){
        if(productModelList == null) return;

        if(productModelList.size() != 0){
            for(int index =0; index < productModelList.size(); index++){
                if(index == position){
                    productModelList.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the rows from the removed index onward, so each holder's captured
                    // position moves to its new index.
                    notifyItemRangeChanged(index, getItemCount());

                    if(callBack != null) callBack.onProductRemoveItem(sku);

                    break;
                }
            }

            // Fires only when this removal emptied the list; in CartItemVH that callback drops the
            // whole shop row.
            if(callBack != null && productModelList.size() == 0){
                callBack.onSelect(sku);
            }
        }
    }

}
