/*
 * Backs the cart RecyclerView with a list of shop-level ProductModel rows, each bound through
 * CartItemVH, which receives the context, the selection callback and this adapter. The list is
 * held by reference, so insertItem and removeItem change the list that was passed in, and update
 * swaps the reference outright. Besides mutation helpers that fire the matching notify calls, the
 * adapter computes the selected-row count and total price that the fragment shows, both read from
 * each row's isBuy flag.
 */
package com.galrivan.CamThachCompany.controller.cart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelSelect;
import com.galrivan.CamThachCompany.controller.cart.vh.CartItemVH;
import com.galrivan.CamThachCompany.databinding.CartItemBinding;
import com.galrivan.CamThachCompany.model.ProductModel;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter {
    private  String TAG = "CartAdapter";
    private Context context;
    /**
     * Shared with whoever passed it in or got it through getList; its size drives getItemCount,
     * and each element's type picks the row layout.
     */
    private List<ProductModel> productModelList;
    private ProductModelSelect callBack;

    public CartAdapter(Context context, List<ProductModel> productModelList, ProductModelSelect callBack) {
        this.context = context;
        this.productModelList = productModelList;
        this.callBack = callBack;
    }

    public List<ProductModel> getList(){
        return this.productModelList;
    }

    public void updateItem(int position){
        notifyItemChanged(position);
    }

    /**
     * Appends and reports only the new last position, so the existing rows are not rebound.
     */
    public void insertItem(ProductModel productModel){
        this.productModelList.add(productModel);
        notifyItemInserted(this.productModelList.size() - 1);
    }

    /**
     * Replaces the whole list and redraws every row; CartFragment calls it with an empty list to
     * clear the cart before a reload.
     */
    public void update(List<ProductModel> productModelList) {
        this.productModelList = productModelList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 1 is the loading row: a plain spinner. onBindViewHolder binds only CartItemVH
        // holders, so it skips such rows.
        RecyclerView.ViewHolder vh = null;
        if (viewType != 1) {
            CartItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.cart_item, viewGroup, false);
            vh = new CartItemVH(binding, context, callBack,this);
        } else {
            vh = new RecyclerView.ViewHolder(new ProgressBar(viewGroup.getContext())) {};
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductModel productModel = productModelList.get(position);
        if (holder instanceof CartItemVH) {
            CartItemVH cartItemVH = (CartItemVH) holder;
            cartItemVH.bind(productModel, position);
        }
    }

    /**
     * The model's own type field selects the holder: 1 yields the spinner row, and any other value
     * a cart item.
     */
    @Override
    public int getItemViewType(int position) {
        return productModelList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return this.productModelList.size();
    }


    /**
     * indexItem is the row's position in this list; an out-of-range index throws inside the try
     * and is only printed, leaving the list unchanged.
     */
    public void updateEnable(ProductModel productModel) {
        try {
            this.productModelList.get(productModel.indexItem).enable = true;
            notifyItemChanged(productModel.indexItem);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Removes the row whose position equals indexItem; an index outside the list matches nothing
     * and changes nothing. The range change after removal rebinds the following rows, since bind
     * receives each row's position and those positions all shift down by one.
     */
    public void removeItem(int indexItem) {
        for (int i = 0; i < productModelList.size(); i++) {
            if(i == indexItem) {
                productModelList.remove(i);
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, getItemCount());
                break;
            }
        }
    }

    /**
     * Counts rows whose isBuy flag is set; a null or empty list gives 0.
     */
    public int countItemSelect() {
        int result = 0;
        if (this.productModelList == null || this.productModelList.size() == 0) return 0;
        for (ProductModel productModel : this.productModelList) {
            Log.d(TAG, "isBuy:" + productModel.isBuy);
            if(productModel.isBuy){
                result++;
            }
        }
        return result;
    }

    /**
     * Sums the TotalPriceVN of every child product in selected rows after stripping commas, so
     * "1,250,000" adds 1250000; values that Utils.isNumber rejects are skipped, and a null or
     * empty list gives 0.
     */
    public long getTotalPrice() {
        long result = 0;
        if (this.productModelList == null || this.productModelList.size() == 0) return 0;
        for (ProductModel productModel : this.productModelList) {
            Log.d(TAG, "isBuy:" + productModel.isBuy);
            if(productModel.isBuy && productModel.ListProduct != null){
                for (ProductModel model : productModel.ListProduct) {
                    String s = model.TotalPriceVN.replace(",","");
                    Log.d(TAG, "TotalPriceVN:" + s);
                    if(Utils.isNumber(s)){
                        // The compound assignment converts the sum back to long and drops any
                        // fraction: 100 plus "12.7" leaves 112.
                        result += Double.parseDouble(s);
                    }
                }
            }
        }
        return result;
    }
}
