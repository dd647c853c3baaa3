/*
 * Shows the user's cart and places orders for the selected shops. A load is a chain of three POST
 * calls. GetAllCart fetches the shop rows, GetWareHouse then fetches warehouse and shipping lists,
 * and GetListCheck fetches the check list, after which handler attaches all of these to each row
 * and hands the rows to CartAdapter. Any failure in the chain ends through stopLoading, which
 * hides the spinner and clears isLoading. Selection changes reported by the adapter and each
 * finished load recompute the order button label and total through updateStatusButton; a
 * successful order restarts the load.
 */
package com.galrivan.CamThachCompany.controller.cart;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.DefaultItemAnimatorNoChange;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelCallBack;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelSelect;
import com.galrivan.CamThachCompany.common.interfaces.WareHouseModelCallBack;
import com.galrivan.CamThachCompany.databinding.CartFragmentBinding;
import com.galrivan.CamThachCompany.model.ProductModel;
import com.galrivan.CamThachCompany.model.WareHouseModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CartFragment extends Fragment implements View.OnClickListener {
    private String TAG = "CartFragment";
    private CartFragmentBinding binding;
    /**
     * Set by startLoading and cleared by stopLoading, or by handler once a load's rows are shown.
     * While it is true, pull-to-refresh does not start another load.
     */
    private boolean isLoading;
    private CartAdapter cartAdapter;

    public CartFragment() {
        this.isLoading = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.cart_fragment, container, false);
        View root = binding.getRoot();
        // Runs on each view creation, so every new view gets a fresh adapter and starts its own
        // cart load.
        bind();
        return root;
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity with the bound ones; the reload button re-runs the full
        // load chain.
        if (view == binding.content.btnReload) {
            GetAllCart();
        } else if (view == binding.btnOrder) {
            order();
        }
    }

    public void bind() {
        // The adapter starts with an empty list, and both selection events only refresh the button
        // label and the total.
        cartAdapter = new CartAdapter(getActivity(), new ArrayList<>(), new ProductModelSelect() {
            @Override
            public void onSelect(ProductModel productModel) {
                updateStatusButton();
            }

            @Override
            public void onProductRemoveItem(ProductModel productModel) {
                updateStatusButton();
            }
        });
        binding.content.recyclerView.setItemAnimator(new DefaultItemAnimatorNoChange());
        binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.content.recyclerView.setAdapter(cartAdapter);
        binding.content.btnReload.setOnClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoading) {
                    // The gesture's own spinner is dismissed straight away, since no new request
                    // follows.
                    dismissSwipeRefreshLayout();
                    return;
                }
                GetAllCart();
            }
        });
        binding.btnOrder.setOnClickListener(this);

        GetAllCart();
    }

    private void dismissSwipeRefreshLayout() {
        // Skips view updates once the fragment has no activity, as after detaching.
        if (getActivity() == null) return;
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Disables ordering while a request is in flight.
     */
    private void startLoading() {
        isLoading = true;
        binding.content.progressBar.setVisibility(View.VISIBLE);
        binding.content.tvNodata.setVisibility(View.GONE);
        binding.content.btnReload.setVisibility(View.GONE);
        binding.btnOrder.setEnabled(false);
    }

    /**
     * When detached it returns before touching anything, so isLoading keeps its value. A null or
     * empty msg shows no message, which the cart load paths use to end quietly.
     */
    private void stopLoading(String msg) {
        if (getActivity() == null) return;
        isLoading = false;
        binding.content.progressBar.setVisibility(View.GONE);
        binding.content.tvNodata.setVisibility(View.GONE);
        binding.content.btnReload.setVisibility(View.GONE);
        binding.btnOrder.setEnabled(true);
        if (msg != null && msg.length() > 0)
            Utils.showMsg(getActivity(), msg);
        dismissSwipeRefreshLayout();
    }

    /**
     * Clears the rows first so stale shops and totals vanish during the reload, and hides the
     * order bar until updateStatusButton decides again. The UID is concatenated onto an empty
     * string to send it as text.
     */
    private void GetAllCart() {
        if (cartAdapter != null) {
            cartAdapter.update(new ArrayList<ProductModel>());
        }
        binding.orderLayout.setVisibility(View.GONE);
        startLoading();
        Map<String, String> params = new HashMap<>();
        params.put("UID", "" + new PrefManager(getActivity()).userId());
        params.put("Key", "YOUR_API_KEY");
        Log.d(TAG, "GetAllCart params:" + new Gson().toJson(params));
        new HttpRequest().GetAllCart(getActivity(), Request.Method.POST, params, "https://shop-api.example/webservice1.asmx/GetAllCart", new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel response) {
                if (getActivity() == null) return;
                // This ends the spinner, but rows appear only after GetWareHouse and GetListCheck
                // both succeed, and until then the load still counts as running.
                stopLoading("");
                isLoading = true;
                GetWareHouse(response);
            }

            @Override
            public void onFail(ProductModel response) {
                if (getActivity() == null) return;
                // A non-empty server Message replaces the no-data text as the shown error.
                String error = Utils.getMsg(getActivity(), R.string.no_data);
                if (response != null && response.Message != null && response.Message.length() != 0)
                    error = response.Message;
                stopLoading("");
                binding.content.tvNodata.setText(error);
                binding.content.tvNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (getActivity() == null) return;
                // Network errors show the error text as a message and leave the reload button
                // visible as the way to retry.
                stopLoading(error.toString());
                binding.content.btnReload.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Runs only after all three requests succeed. Each shop row gets its own new WareHouseModel
     * wrappers around the shared lists, so each row keeps its own index field, which order reads
     * later, while the lists themselves are shared. Child products copy their shop's ID, name and
     * IsCheckProduct flag.
     */
    private void handler(final ProductModel response, WareHouseModel result, ProductModel listCheckResult) {
        for (ProductModel productModel : response.ListOrderShop) {
            productModel.ListCheck = listCheckResult.ListCheck;
            productModel.wareHouseFrom = new WareHouseModel();
            productModel.wareHouseTo = new WareHouseModel();
            productModel.shippingType = new WareHouseModel();
            productModel.wareHouseFrom.wareHouseModelList = result.WareHouseFrom;
            productModel.wareHouseTo.wareHouseModelList = result.WareHouseTo;
            productModel.shippingType.wareHouseModelList = result.ShippingType;

            if (productModel.ListProduct != null && productModel.ListProduct.size() > 0) {
                for (ProductModel model : productModel.ListProduct) {
                    model.OrderShopID = productModel.OrderShopID;
                    model.OrderShopName = productModel.OrderShopName;
                    model.IsCheckProduct = productModel.IsCheckProduct;
                }
            }
        }
        // Clearing isLoading here ends the load begun in GetAllCart; the button refresh also shows
        // the empty-cart text when no shops came back.
        cartAdapter.update(response.ListOrderShop);
        isLoading = false;
        updateStatusButton();
    }

    /**
     * The lists come from result.WateHouse, not from result itself. Each shipping type has its
     * ShippingName copied into its WareHouseName field before all three lists go to handler.
     */
    private void getWareHouseResult(final ProductModel response, WareHouseModel result, ProductModel listCheckResult) {
        if (result.WateHouse != null && result.WateHouse.ShippingType != null && result.WateHouse.ShippingType.size() > 0) {
            for (WareHouseModel model : result.WateHouse.ShippingType) {
                model.WareHouseName = model.ShippingName;
            }
        }
        handler(response, result.WateHouse, listCheckResult);
    }


    /**
     * Second step of the load; the rows from GetAllCart wait in the closure. On failure the cart
     * stays empty, and stopLoading clears the isLoading flag that GetAllCart's onSuccess had set
     * again.
     */
    private void GetWareHouse(final ProductModel response) {
        Map<String, String> params = new HashMap<>();
        params.put("UID", "" + new PrefManager(getActivity()).userId());
        params.put("Key", "YOUR_API_KEY");
        Log.d(TAG, "GetWareHouse params:" + new Gson().toJson(params));
        new HttpRequest().GetWareHouse(getActivity(), Request.Method.POST, params, "https://shop-api.example/webservice1.asmx/GetWareHouse", new WareHouseModelCallBack() {
            @Override
            public void onSuccess(WareHouseModel result) {
                if (getActivity() == null) return;
                GetListCheck(response, result);
            }

            @Override
            public void onFail(WareHouseModel response) {
                if (getActivity() == null) return;
                String error = "Fail";
                if (response != null && response.Message != null && response.Message.length() != 0)
                    error = response.Message;
                stopLoading(error);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (getActivity() == null) return;
                stopLoading(error.toString());
            }
        });
    }

    /**
     * Sends one order call covering every row with isBuy set. The guard checks the button's text,
     * not the count: updateStatusButton sets the R.string.order label exactly when no row is
     * selected, so that label means there is nothing to order, and only the message is shown.
     */
    private void order() {
        String error = "Không có đơn nào được chọn";

        if (this.binding.btnOrder.getText().toString().trim().equals(Utils.getMsg(getActivity(), R.string.order))) {
            Utils.showMsg(getActivity(), error);
            return;
        }

        // Both strings end with a pipe after each selected shop. With shops 12 and 15 selected,
        // listShop is "12|15|", and wareShip holds shop-from-shipping-to groups such as
        // "12-3-2-5|15-3-1-5|", with the shipping ID before the destination warehouse ID.
        String wareShip = "";
        String listShop = "";
        if (cartAdapter.getList() != null && cartAdapter.getList().size() > 0) {
            for (ProductModel productModel : cartAdapter.getList()) {
                if (productModel.isBuy) {
                    listShop += productModel.OrderShopID + "|";
                    // Each ID falls back to 1 when the row has no list or its index is past the
                    // list's end, and an ID of 0 taken from the list is also replaced by 1.
                    int wareHouseFromID = 1, wareHouseToID = 1, shippingTypeID = 1;
                    if (productModel.wareHouseFrom != null && productModel.wareHouseFrom.wareHouseModelList != null && productModel.wareHouseFrom.wareHouseModelList.size() > productModel.wareHouseFrom.index)
                        wareHouseFromID = productModel.wareHouseFrom.wareHouseModelList.get(productModel.wareHouseFrom.index).ID;
                    if (productModel.wareHouseTo != null && productModel.wareHouseTo.wareHouseModelList != null && productModel.wareHouseTo.wareHouseModelList.size() > productModel.wareHouseTo.index)
                        wareHouseToID = productModel.wareHouseTo.wareHouseModelList.get(productModel.wareHouseTo.index).ID;
                    if (productModel.shippingType != null && productModel.shippingType.wareHouseModelList != null && productModel.shippingType.wareHouseModelList.size() > productModel.shippingType.index)
                        shippingTypeID = productModel.shippingType.wareHouseModelList.get(productModel.shippingType.index).ID;
                    if (wareHouseFromID == 0) wareHouseFromID = 1;
                    if (wareHouseToID == 0) wareHouseToID = 1;
                    if (shippingTypeID == 0) shippingTypeID = 1;
                    wareShip += productModel.OrderShopID + "-" + wareHouseFromID + "-" + shippingTypeID + "-" + wareHouseToID + "|";
                }
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("UID", "" + new PrefManager(getActivity()).userId());
        params.put("wareship", "" + wareShip);
        params.put("listshop", "" + listShop);
        params.put("Key", "YOUR_API_KEY");
        Log.d(TAG, "CreateOrder params:" + new Gson().toJson(params));
        // Loading starts only after the parameters are built, and the order button stays disabled
        // until a reply arrives.
        startLoading();
        new HttpRequest().CreateOrder(getActivity(), Request.Method.POST, params, "https://shop-api.example/webservice1.asmx/CreateOrderCustom", new WareHouseModelCallBack() {
            @Override
            public void onSuccess(WareHouseModel response) {
                if (getActivity() == null) return;
                String result = "Success";
                if (response != null && response.Message != null && response.Message.length() != 0)
                    result = response.Message;
                // stopLoading shows the server's message, or "Success", before the cart is
                // reloaded to reflect the server's state after the order.
                stopLoading(result);
                GetAllCart();
            }

            @Override
            public void onFail(WareHouseModel response) {
                if (getActivity() == null) return;
                String error = "Fail";
                if (response != null && response.Message != null && response.Message.length() != 0)
                    error = response.Message;

                stopLoading(error);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (getActivity() == null) return;
                stopLoading(error.toString());
            }
        });
    }

    /**
     * Third step; posts only the UID. Its result goes to getWareHouseResult together with the shop
     * rows and warehouse lists held from the earlier steps.
     */
    private void GetListCheck(final ProductModel response, final WareHouseModel result) {
        Map<String, String> params = new HashMap<>();
        params.put("UID", "" + new PrefManager(getActivity()).userId());
        Log.d(TAG, "GetListCheck params:" + new Gson().toJson(params));
        new HttpRequest().GetListCheck(getActivity(), Request.Method.POST, params, "https://shop-api.example/webservice1.asmx/GetListCheck", new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel listCheckResult) {
                if (getActivity() == null) return;
                getWareHouseResult(response, result, listCheckResult);
            }

            @Override
            public void onFail(ProductModel response) {
                if (getActivity() == null) return;
                String error = "Fail";
                if (response != null && response.Message != null && response.Message.length() != 0)
                    error = response.Message;
                stopLoading(error);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(getActivity() == null) return;
                stopLoading(error.toString());
            }
        });
    }

    /**
     * Both figures come from the adapter's isBuy flags. With no selection the label falls back to
     * R.string.order and the order bar is hidden; with 2 rows selected the label reads "Đặt 2 đơn
     * đã chọn" and the bar is shown.
     */
    private void updateStatusButton() {
        if(getActivity() == null) return;
        if (cartAdapter == null) return;
        long totalPrice = cartAdapter.getTotalPrice();
        int countItem = cartAdapter.countItemSelect();
        String label;
        if (countItem == 0) {
            label = Utils.getMsg(getActivity(), R.string.order);
            binding.orderLayout.setVisibility(View.GONE);
        } else {
            label = "Đặt " + countItem + " đơn đã chọn";
            binding.orderLayout.setVisibility(View.VISIBLE);
            binding.content.tvNodata.setVisibility(View.GONE);
        }

        // Runs after the selection branch, so an empty list always shows the empty-cart text and a
        // non-empty one always hides it.
        if (cartAdapter.getList().size() == 0) {
            binding.content.tvNodata.setVisibility(View.VISIBLE);
            binding.content.tvNodata.setText("Hiện tại không có sản phẩm nào trong giỏ hàng của bạn.");
        } else {
            binding.content.tvNodata.setVisibility(View.GONE);
        }

        binding.btnOrder.setText(label);
        // The amount is written even while the bar is hidden, so it is current whenever the bar
        // next appears.
        binding.amount.setText(Utils.formatAMT(totalPrice));
    }
}
