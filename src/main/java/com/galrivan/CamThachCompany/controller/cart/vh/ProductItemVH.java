/*
 * Binds one product row in a shop's cart entry: quantity with a decrement arrow styled by whether
 * it can go lower, buttons that open a quantity dialog, a delete button behind a confirmation, a
 * product link and a notes dialog. The quantity and notes dialogs only update the shared
 * ProductModel and redraw the row. Deletion posts to a web-service URL and clears the model's
 * enable flag until the reply. On success the row goes through ProductAdapter.removeItem, which
 * reports upward; on failure stopLoading re-enables it.
 */
package com.galrivan.CamThachCompany.controller.cart.vh;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.MainActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelCallBack;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelSelect;
import com.galrivan.CamThachCompany.controller.cart.ProductAdapter;
import com.galrivan.CamThachCompany.controller.order.OrderFragment;
import com.galrivan.CamThachCompany.controller.qtyDialog.QtyFragment;
import com.galrivan.CamThachCompany.databinding.ProductItemBinding;
import com.galrivan.CamThachCompany.model.ProductModel;
import com.galrivan.CamThachCompany.view.commentDialog.CommentCallBack;
import com.galrivan.CamThachCompany.view.confirmDialog.ConfirmDialog;
import com.galrivan.CamThachCompany.view.confirmDialog.ConfirmDialogCallBack;
import com.galrivan.CamThachCompany.view.notesDialog.NotesUpdateFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ProductItemVH extends RecyclerView.ViewHolder {

    private String TAG = "ProductItemVH";
    private ProductItemBinding binding;
    private Context context;

    private ProductModelSelect callBack;
    private ProductAdapter productAdapter;

    public ProductItemVH(ProductItemBinding itemView, Context context, ProductAdapter productAdapter, ProductModelSelect callBack) {
        super(itemView.getRoot());

        this.context = context;
        this.binding = itemView;
        this.callBack = callBack;

        this.productAdapter = productAdapter;
    }


    public void bind(ProductModel obj, int position) {
        binding.setViewModel(obj);


        binding.quantity.setText("" + obj.Quantity);
        // Quantity 1 or less gets the gray, unrotated arrow; above 1 it gets the green background
        // and a white arrow turned 180 degrees, so quantity 2 shows green.
        if(obj.Quantity <= 1){
            binding.ivBgPre.setImageResource(R.drawable.ic_arrow_background_gray);

            binding.ivArrowPre.setImageResource(R.drawable.ic_arrow_gray);
            binding.ivArrowPre.setRotation(0);
        }else{
            binding.ivBgPre.setImageResource(R.drawable.ic_arrow_background_green);

            binding.ivArrowPre.setImageResource(R.drawable.ic_arrow_white);
            binding.ivArrowPre.setRotation(180);
        }

        // Both arrows open the same quantity dialog, after storing position in indexItem so the
        // dialog result redraws the right row.
        binding.btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.indexItem = position;
                popup(obj);
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.indexItem = position;
                popup(obj);
            }
        });

        binding.close.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only after the user confirms, only when a callback was given, and
                // only while enable is true, so a pending delete is not sent twice.
                ConfirmDialog confirmDialog = new ConfirmDialog(context,
                        Utils.getMsg(context, R.string.app_name),
                        Utils.getMsg(context, R.string.delete_product),
                        Utils.getMsg(context, R.string.yes),
                        Utils.getMsg(context, R.string.no), new ConfirmDialogCallBack() {
                    @Override
                    public void onConfirm() {
                        if(callBack != null){
                            if(!obj.enable) return;

                            obj.indexItem = position;
                            deleteOrderTemp(obj);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                confirmDialog.create().show();
            }
        });

        binding.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with no product link do nothing; otherwise the link opens in an
                // OrderFragment handed to the host activity.
                if(Utils.isNull(obj.LinkProduct)) return;
                OrderFragment myFragment = new OrderFragment(obj.LinkProduct);
                addFragment(myFragment);
            }
        });

        binding.notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notes(obj, position);
            }
        });
    }

    /**
     * The product note text is stored in Brand and the row redrawn; nothing is sent to the server
     * here.
     */
    private void notes(ProductModel obj, int position) {
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        obj.typeNote = ProductModel.UpdateNote;
        NotesUpdateFragment editNameDialogFragment = new NotesUpdateFragment(obj, new CommentCallBack() {
            @Override
            public void onSend(String Text) {
                obj.Brand = Text;

                if(productAdapter != null) productAdapter.notifyItemChanged(position);
            }
        });
        editNameDialogFragment.show(fm, "NotesFragment");
    }

    private void addFragment(Fragment fragment){
        // Any host other than MainActivity leaves the request ignored.
        if(context instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.addFragment(fragment);
        }
    }
    /**
     * Copies quantity, both unit prices, both totals and Brand from the dialog's result into this
     * row's model and redraws it at indexItem. callBack only gates this; the change is not passed
     * to it.
     */
    private void popup(ProductModel obj) {
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        QtyFragment editNameDialogFragment = new QtyFragment(obj, new ProductModelSelect() {
            @Override
            public void onSelect(ProductModel sku) {

                if(callBack != null){
                    if (context == null) return;

                    obj.Quantity = sku.Quantity;
                    obj.PriceVN = sku.PriceVN;
                    obj.PriceCNY = sku.PriceCNY;
                    obj.TotalPriceVN = sku.TotalPriceVN;
                    obj.TotalPriceCNY = sku.TotalPriceCNY;

                    obj.Brand = sku.Brand;

                    if(productAdapter != null)  productAdapter.notifyItemChanged(obj.indexItem);
                }
            }

            @Override
            public void onProductRemoveItem(ProductModel sku) {

            }

        });
        editNameDialogFragment.show(fm, "QtyFragment");
    }
    /**
     * Failure path for deleteOrderTemp: shows the message, re-enables delete and redraws the row
     * at indexItem.
     */
    private void stopLoading(ProductModel obj, String Message){
        if(!Utils.isNull(Message)) Utils.showMsg(context, Message);
        obj.enable = true;

        if(productAdapter != null) productAdapter.notifyItemChanged(obj.indexItem);
    }


    /**
     * Posts UID, OrderShopID, OrderTempID and Key to the delete URL. enable is cleared first, and
     * on success it is not restored because the row is removed instead.
     */
    private void deleteOrderTemp(ProductModel obj){
        String searchUrl = "https://shop.example/webservice1.asmx/deleteOrderTemp";


        Map<String, String> params = new HashMap<>();
        params.put("UID", "" + new PrefManager(context).userId());
        params.put("OrderShopID", "" +obj.OrderShopID);
        params.put("OrderTempID", "" +obj.OrderTempID);
        params.put("Key", "YOUR_API_KEY");


        Log.d(TAG, "deleteOrderTemp params:" + new Gson().toJson(params));


        obj.enable = false;

        new HttpRequest().deleteOrderTemp(context, Request.Method.POST, params, searchUrl, new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel sku) {
                if (context == null) return;

                String Message = (sku != null && sku.Message != null && sku.Message.length() != 0) ? sku.Message : "Success";

                // Removal uses the indexItem stored at confirm time; removeItem does nothing if
                // the list has shrunk below that index.
                if(productAdapter != null) productAdapter.removeItem(obj, obj.indexItem);

                Utils.showMsg(context, Message);
            }

            @Override
            public void onFail(ProductModel sku) {
                if (context == null) return;

                String Message = (sku != null && sku.Message != null && sku.Message.length() != 0) ? sku.Message : "Fail";

                stopLoading(obj, Message);

            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (context == null) return;

                // On a network error the VolleyError's text is shown as the message.
                stopLoading(obj, error.toString());
            }
        });
    }
}
