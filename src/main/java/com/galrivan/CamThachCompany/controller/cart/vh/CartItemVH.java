/*
 * Binds one shop entry of the cart: a nested list of its products, three paid-option checkboxes
 * (goods check, packing, fast delivery), the FROM, TO and SHIP warehouse rows, a notes button and
 * a tap-to-select background. Each option button posts a toggle to a web-service URL through
 * UpdateCheck. That option stays disabled on the model until stopLoading re-enables it after
 * success, failure or a network error. Callbacks from the product list are relayed to the outer
 * ProductModelSelect. State lives on the shared ProductModel, so each change is followed by a
 * notify on the owning adapter.
 */
package com.galrivan.CamThachCompany.controller.cart.vh;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.DefaultItemAnimatorNoChange;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelCallBack;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelSelect;
import com.galrivan.CamThachCompany.controller.cart.CartAdapter;
import com.galrivan.CamThachCompany.controller.cart.ProductAdapter;
import com.galrivan.CamThachCompany.controller.wareHouse.WareHouseItem;
import com.galrivan.CamThachCompany.databinding.CartItemBinding;
import com.galrivan.CamThachCompany.model.ProductModel;
import com.galrivan.CamThachCompany.model.WareHouseModel;
import com.galrivan.CamThachCompany.view.commentDialog.CommentCallBack;
import com.galrivan.CamThachCompany.view.notesDialog.NotesUpdateFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CartItemVH extends RecyclerView.ViewHolder {

    private String TAG = "CartItemVH";
    private CartItemBinding binding;
    private ProductAdapter productAdapter;
    private Context context;

    private ProductModelSelect callBack;

    private CartAdapter cartAdapter;

    public CartItemVH(CartItemBinding itemView, Context context, ProductModelSelect callBack, CartAdapter cartAdapter) {
        super(itemView.getRoot());

        this.context = context;
        this.binding = itemView;
        this.callBack = callBack;

        this.cartAdapter = cartAdapter;

        // The inner adapter is created once per holder with an empty list and reused; bind swaps
        // in each shop's products through update.
        productAdapter = new ProductAdapter(context, new ArrayList<>(), new ProductModelSelect() {
            @Override
            public void onSelect(ProductModel obj) {
                // the shop has no products left, so drop the shop row
                cartAdapter.removeItem(getAdapterPosition());

                // The emptied product's model is still reported upward after the shop row is
                // removed.
                if(callBack != null) callBack.onSelect(obj);
            }

            @Override
            public void onProductRemoveItem(ProductModel obj) {
                if(callBack != null) callBack.onProductRemoveItem(obj);
            }
        });
        binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.content.recyclerView.setAdapter(productAdapter);
        binding.content.recyclerView.setItemAnimator(new DefaultItemAnimatorNoChange());

        // The call is wrapped so that any exception it throws is only printed and construction
        // goes on.
        try{
            binding.content.recyclerView.setNestedScrollingEnabled(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void bind(ProductModel obj, int position) {
        binding.setViewModel(obj);


        // The reload button, spinner and no-data text are hidden on every bind, and nothing in
        // this holder shows them again.
        binding.content.btnReload.setVisibility(View.GONE);

        binding.content.progressBar.setVisibility(View.GONE);
        binding.content.tvNodata.setVisibility(View.GONE);

        // A null product list is replaced on the model itself, so the inner adapter and later
        // binds share that same instance.
        if(obj.ListProduct == null) obj.ListProduct = new ArrayList<>();
        productAdapter.update(obj.ListProduct);

        binding.cb.setChecked(obj.IsCheckProduct);
        binding.cbPackage.setChecked(obj.IsCheckPacked);
        binding.cbDelivery.setChecked(obj.IsCheckFastDelivery);

        // ListCheck is read without a null test, so each model bound here must carry one.
        binding.checkGoods.setVisibility(obj.ListCheck.IsShowFeeCheck ? View.VISIBLE : View.GONE);
        binding.checkPackage.setVisibility(obj.ListCheck.IsShowFeePacked ? View.VISIBLE : View.GONE);
        binding.checkDelivery.setVisibility(obj.ListCheck.IsShowFeeFastDelivery ? View.VISIBLE : View.GONE);

        // Each listener captures this bind's obj and position. The option's enable flag acts as an
        // in-flight guard, so a tap while its request is pending does nothing.
        binding.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!obj.enable) return;

                String searchUrl = "https://shop.example/webservice1.asmx/UpdateFeeCheck";
                UpdateCheck(obj, position, searchUrl);
            }
        });

        binding.btnPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!obj.enablePackage) return;

                String searchUrl = "https://shop.example/webservice1.asmx/UpdateFeePacked";
                UpdateCheck(obj, position, searchUrl);
            }
        });

        binding.btnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!obj.enableDelivery) return;

                String searchUrl = "https://shop.example/webservice1.asmx/UpdateFastDelivery";
                UpdateCheck(obj, position, searchUrl);
            }
        });

        // Cleared first because holders are recycled; without it each rebind would append three
        // more warehouse rows.
        binding.wareHouse.removeAllViews();
        binding.wareHouse.addView(new WareHouseItem(context, obj.wareHouseFrom, WareHouseModel.FROM));
        binding.wareHouse.addView(new WareHouseItem(context, obj.wareHouseTo, WareHouseModel.TO));
        binding.wareHouse.addView(new WareHouseItem(context, obj.shippingType, WareHouseModel.SHIP));

        binding.notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notes(obj, position);
            }
        });

        binding.ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the shop's buy selection, redraws the row, then lets the outer callback
                // react.
                obj.isBuy = !obj.isBuy;
                cartAdapter.notifyItemChanged(position);

                if(callBack != null) callBack.onSelect(obj);
            }
        });

        // A selected shop shows the tick, a login_background header and white name text; an
        // unselected one hides the tick and uses color_divide with black text.
        binding.iv.setVisibility(obj.isBuy ? View.VISIBLE : View.GONE);
        binding.shopname.setBackgroundColor(Utils.getColor(context,(obj.isBuy ? R.color.login_background : R.color.color_divide)));
        binding.name.setTextColor(Utils.getColor(context, (obj.isBuy ? R.color.colorWhite : R.color.colorBlack)));
    }

    /**
     * Re-enables the option whose request finished, picked by matching the URL, then redraws the
     * row so the checkbox shows any flag flipped in onSuccess. Shows the message unless
     * Utils.isNull rejects it. An unmatched URL re-enables nothing but still redraws.
     */
    private void stopLoading(ProductModel obj, String Message, int position, String searchUrl) {
        if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFeeCheck")){
            obj.enable = true;
        }else if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFeePacked")){
            obj.enablePackage = true;
        }else if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFastDelivery")){
            obj.enableDelivery = true;
        }else if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateShopNote")){
            obj.enableUpdateShopNote = true;
        }

        if(cartAdapter != null) cartAdapter.updateItem(position);


        if (!Utils.isNull(Message))  Utils.showMsg(context, Message);

    }

    private void notes(ProductModel obj, int position) {
        // Assumes context is a FragmentActivity; any other Context makes this cast throw
        // ClassCastException.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        obj.typeNote = ProductModel.UpdateShopNote;
        // When the dialog calls onSend, the text is stored only in the model's Note and the row is
        // redrawn; nothing is posted from here.
        NotesUpdateFragment editNameDialogFragment = new NotesUpdateFragment(obj, new CommentCallBack() {
            @Override
            public void onSend(String Text) {
                obj.Note = Text;
                if(cartAdapter != null) cartAdapter.notifyItemChanged(position);
            }
        });
        editNameDialogFragment.show(fm, "NotesFragment");
    }


    /**
     * Sends the wished-for value instead of flipping it locally. chk is the negation of the flag
     * picked by URL and defaults to IsCheckProduct. With IsCheckPacked false and the packed-fee
     * URL, chk is "true", and the model flag changes only in onSuccess.
     */
    private void UpdateCheck(ProductModel obj, int position,  String searchUrl) {
        boolean chk = !obj.IsCheckProduct;
        if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFeePacked")){
            chk = !obj.IsCheckPacked;
        }else if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFastDelivery")){
            chk = !obj.IsCheckFastDelivery;
        }

        // Every value is sent as a string; the "" + prefix turns the id and the boolean into text,
        // so chk becomes "true" or "false".
        Map<String, String> params = new HashMap<>();

        params.put("UID", "" + new PrefManager(context).userId());
        params.put("OrderShopID", "" + obj.OrderShopID);
        params.put("chk", "" + chk);

        params.put("Key", "YOUR_API_KEY");

        Log.d(TAG, "UpdateFeeCheck params:" + new Gson().toJson(params));

        // Disabling the option before the request is what blocks repeat taps in the listeners;
        // stopLoading is the only place in this file that sets it back.
        if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFeeCheck")){
            obj.enable = false;
        }else if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFeePacked")){
            obj.enablePackage = false;
        }else if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFastDelivery")){
            obj.enableDelivery = false;
        }else if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateShopNote")){
            obj.enableUpdateShopNote = false;

            // Only the shop-note path redraws at once, and it replaces the whole map with UID,
            // Note, OrderShopID and Key, with no chk.
            cartAdapter.notifyItemChanged(position);

            params = new HashMap<>();

            params.put("UID", "" + new PrefManager(context).userId());
            params.put("Note", "" + obj.Note);
            params.put("OrderShopID", "" + obj.OrderShopID);

            params.put("Key", "YOUR_API_KEY");

            Log.d(TAG, "UpdateShopNote params:" + new Gson().toJson(params));
        }



        // Each outcome returns early if context is null; otherwise it ends in stopLoading, which
        // re-enables the option.
        new HttpRequest().UpdateFeeCheck(context, Request.Method.POST, params, searchUrl, new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel sku) {
                if (context == null) return;

                // An empty or missing server message falls back to "Success"; onFail falls back to
                // "Fail" the same way.
                String Message = (sku != null && sku.Message != null && sku.Message.length() != 0) ? sku.Message : "Success";

                // The matching flag is flipped only on success, so the redraw in stopLoading shows
                // the state the server accepted.
                if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFeeCheck")){
                    obj.IsCheckProduct = !obj.IsCheckProduct;
                }else if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFeePacked")){
                    obj.IsCheckPacked = !obj.IsCheckPacked;
                }else if(searchUrl.equals("https://shop.example/webservice1.asmx/UpdateFastDelivery")){
                    obj.IsCheckFastDelivery = !obj.IsCheckFastDelivery;
                }

                stopLoading(obj, Message, position, searchUrl);
            }

            @Override
            public void onFail(ProductModel sku) {
                if (context == null) return;

                String Message = (sku != null && sku.Message != null && sku.Message.length() != 0) ? sku.Message : "Fail";

                stopLoading(obj, Message, position, searchUrl);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (context == null) return;

                stopLoading(obj, error.toString(), position, searchUrl);
            }
        });
    }
}
