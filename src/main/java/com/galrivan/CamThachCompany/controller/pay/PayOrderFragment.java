/*
 * Inflates the pay order layout through data binding and keeps the binding. The bind step called
 * from onCreateView and the click handler both have empty bodies, so the screen shows the layout
 * with no listeners attached.
 */
package com.galrivan.CamThachCompany.controller.pay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.databinding.PayOrderFragmentBinding;

public class PayOrderFragment extends Fragment implements View.OnClickListener {
	private PayOrderFragmentBinding binding;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.pay_order_fragment, container, false);
		View view = binding.getRoot();
		// Do all the stuff to initialize your custom view
		bind();
		return view;
	}

	@Override
	public void onClick(View v) {
	}

	public void bind() {
	}
}
