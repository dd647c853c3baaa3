/*
 * Dialog that lets the user change the quantity of one cart item and sends the refreshed item
 * back. Confirming parses the typed number and posts it to the update service. It then fetches the
 * whole cart and finds the item by its order temp id, passes it to the ProductModelSelect callback
 * and closes. The loading state locks the buttons during both requests; any failure restores them
 * and shows a message while the dialog stays open.
 */
package com.galrivan.CamThachCompany.controller.qtyDialog;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.InputFilterMinMax;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelCallBack;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelSelect;
import com.galrivan.CamThachCompany.databinding.QtyFragmentBinding;
import com.galrivan.CamThachCompany.model.ProductModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class QtyFragment extends DialogFragment implements View.OnClickListener {
	private QtyFragmentBinding binding;
	/**
	 * Item being edited. Its Quantity is overwritten on confirm, and its OrderTempID identifies it
	 * in the cart reply.
	 */
	private ProductModel productModel;
	private ProductModelSelect productModelSelect;
	private String TAG = "QtyFragment";

	public QtyFragment() {

	}

	@SuppressLint("ValidFragment")
	public QtyFragment(ProductModel productModel, ProductModelSelect productModelSelect) {
		this.productModel = productModel;
		this.productModelSelect = productModelSelect;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.qty_fragment, container, false);
		View view = binding.getRoot();
		// Do all the stuff to initialize your custom view
		binding.setViewModel(productModel);
		bind();
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v == binding.btnCancel) {
			dismiss();
		} else if (v == binding.btnOk) {
			onConfirm();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		setLayoutParamsForDialog();
	}

	private void setLayoutParamsForDialog() {
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getDialog().getWindow().setAttributes(params);
	}

	public void bind() {
		// Without a model nothing is wired, so neither button responds, even though the binding
		// was already given the null model.
		if (productModel == null) {
			return;
		}
		binding.btnCancel.setOnClickListener(this);
		binding.btnOk.setOnClickListener(this);
		// filters
		binding.ed.setFilters(new InputFilter[]{new InputFilterMinMax("1", "99999999")});
		// Puts the current quantity in the field and the cursor after its last digit; for example,
		// 12 gives a selection at 2.
		String str_qty = productModel.Quantity + "";
		binding.ed.setText(str_qty);
		binding.ed.setSelection(str_qty.length());
		getDialog().setCanceledOnTouchOutside(false);
		// An empty message only resets the buttons and progress bar and shows nothing.
		stopLoading("");
	}

	// check require input
	private void onConfirm() {
		if (productModelSelect != null) {
			String qty = binding.ed.getText().toString().trim();
			// If the trimmed text is empty, a prompt is shown and nothing is sent. Otherwise the
			// number is stored on the model before the request starts.
			if (qty.length() == 0) {
				Utils.showMsg(getActivity(), "Bạn chưa nhập số lượng");
			} else {
				productModel.Quantity = Integer.parseInt(qty);
				UpdateQuantity(productModel.Quantity);
			}
		}
	}

	// start loading
	private void startLoading() {
		binding.btnCancel.setEnabled(false);
		binding.btnOk.setVisibility(View.INVISIBLE);
		binding.progressBar.setVisibility(View.VISIBLE);
	}

	// stop loading
	private void stopLoading(String msg) {
		binding.btnCancel.setEnabled(true);
		binding.btnOk.setVisibility(View.VISIBLE);
		binding.progressBar.setVisibility(View.GONE);
		// A message that is blank after trimming is not shown, which is how callers restore the
		// buttons silently.
		if (msg.trim().length() > 0) {
			Utils.showMsg(getActivity(), msg);
		}
	}

	/*
	 * Update quantity item on cart
	 *
	 * UID
	 * Quantity
	 * OrderTemp
	 * Key
	 * */
	private void UpdateQuantity(int qty) {
		Map<String, String> mapData = new HashMap<>();
		mapData.put("UID", "" + new PrefManager(getActivity()).userId());
		mapData.put("Quantity", "" + qty);
		mapData.put("OrderTemp", "" + productModel.OrderTempID);
		mapData.put("Key", "YOUR_API_KEY");
		// log the params without the access key
		Map<String, String> logData = new HashMap<>(mapData);
		logData.remove("Key");
		Log.d(TAG, "AddToCart params:" + new Gson().toJson(logData));
		startLoading();
		new HttpRequest().UpdateQuantity(getActivity(), Request.Method.POST, mapData, "https://shop.example/webservice1.asmx/UpdateQuantity", new ProductModelCallBack() {
			@Override
			public void onSuccess(ProductModel resultProduct) {
				// Each callback returns early once the fragment has no activity, so no view or
				// message is touched after it detaches.
				if (getActivity() == null) {
					return;
				}
				// A server message, when present, is kept and shown only after the cart reload
				// finishes.
				String msg = "Success";
				if (resultProduct != null && resultProduct.Message != null && resultProduct.Message.length() != 0) {
					msg = resultProduct.Message;
				}
				GetAllCart(msg);
			}

			@Override
			public void onFail(ProductModel resultProduct) {
				if (getActivity() == null) {
					return;
				}
				String msg = "Fail";
				if (resultProduct != null && resultProduct.Message != null && resultProduct.Message.length() != 0) {
					msg = resultProduct.Message;
				}
				stopLoading(msg);
			}

			@Override
			public void onVolleyError(VolleyError result) {
				if (getActivity() == null) {
					return;
				}
				stopLoading(result.toString());
			}
		});
	}

	/*
	 * Get items in cart
	 *
	 * UID
	 * Key
	 * */
	private void GetAllCart(final String msg) {
		// Called while loading is already on, so this just keeps the same state.
		startLoading();
		Map<String, String> mapData = new HashMap<>();
		mapData.put("UID", "" + new PrefManager(getActivity()).userId());
		mapData.put("Key", "YOUR_API_KEY");
		// log the params without the access key
		Map<String, String> logData = new HashMap<>(mapData);
		logData.remove("Key");
		Log.d(TAG, "GetAllCart params:" + new Gson().toJson(logData));
		new HttpRequest().GetAllCart(getActivity(), Request.Method.POST, mapData, "https://shop.example/webservice1.asmx/GetAllCart", new ProductModelCallBack() {
			@Override
			public void onSuccess(ProductModel result) {
				if (getActivity() == null) {
					return;
				}
				getItemUpdate(result, msg);
			}

			@Override
			public void onFail(ProductModel result) {
				if (getActivity() == null) {
					return;
				}
				// Falls back to the no_data string when the reply has no message.
				String msg = "";
				if (result != null && result.Message != null && result.Message.length() != 0) {
					msg = result.Message;
				} else {
					msg = Utils.getMsg(getActivity(), R.string.no_data);
				}
				stopLoading(msg);
			}

			@Override
			public void onVolleyError(VolleyError result) {
				if (getActivity() == null) {
					return;
				}
				stopLoading(result.toString());
			}
		});
	}

	private void getItemUpdate(ProductModel result, String msg) {
		ProductModel product = null;
		// Searches each shop's product list for the item with the same OrderTempID and copies the
		// shop id, name and check flag onto it. The break leaves only the inner loop, so a match
		// in a later shop would replace an earlier one.
		for (ProductModel productModel_parent : result.ListOrderShop) {
			if (productModel_parent.ListProduct != null && productModel_parent.ListProduct.size() > 0) {
				for (ProductModel productModel : productModel_parent.ListProduct) {
					if (productModel.OrderTempID == this.productModel.OrderTempID) {
						product = productModel;
						product.OrderShopID = productModel_parent.OrderShopID;
						product.OrderShopName = productModel_parent.OrderShopName;
						product.IsCheckProduct = productModel_parent.IsCheckProduct;
						break;
					}
				}
			}
		}

		// The result goes to the callback before the message is shown and the dialog closes. With
		// no match or no callback, the dialog stays open and shows an error.
		if (product != null && productModelSelect != null) {
			productModelSelect.onSelect(product);
			stopLoading(msg);
			dismiss();
		} else {
			stopLoading("Can not get item info");
		}
	}
}
