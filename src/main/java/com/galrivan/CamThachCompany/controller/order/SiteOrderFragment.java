/*
 * Lets the user pick one of three shopping sites by tapping its image, then opens that site's page
 * as an order details screen inside the parent order fragment. If a non-empty site was given at
 * construction, the choice is skipped and that page opens as soon as the view is bound.
 */
package com.galrivan.CamThachCompany.controller.order;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.databinding.SiteOrderFragmentBinding;

public class SiteOrderFragment extends Fragment implements View.OnClickListener {
	private SiteOrderFragmentBinding binding;
	private String site = "";

	public SiteOrderFragment() {

	}

	@SuppressLint("ValidFragment")
	public SiteOrderFragment(String site) {
		this.site = site;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.site_order_fragment, container, false);
		View view = binding.getRoot();
		// Do all the stuff to initialize your custom view
		bind();
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v == binding.ivTaobao) {
			String url = "https://h5.m.taobao.com/";
			details(url);
		} else if (v == binding.ivTmall) {
			String url = "https://www.tmall.com/";
			details(url);
		} else if (v == binding.iv1688) {
			String url = "http://m.1688.com/";
			details(url);
		}
	}

	public void bind() {
		// taobao
		binding.ivTaobao.setOnClickListener(this);
		// Tmall
		binding.ivTmall.setOnClickListener(this);
		// 1688
		binding.iv1688.setOnClickListener(this);

		// Runs on every view creation, so with a non-empty site the details screen is added again
		// each time this view is rebuilt.
		if (!Utils.isNull(site)) {
			details(site);
		}
	}

	/**
	 * Does nothing unless the direct parent is an OrderFragment, so this fragment placed anywhere
	 * else opens no page.
	 */
	private void details(String url) {
		if (getParentFragment() instanceof OrderFragment) {
			((OrderFragment) getParentFragment()).addFragment("", new OrderDetailsFragment(url));
		}
	}
}
