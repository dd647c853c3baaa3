/*
 * Hosts a child fragment stack in the R.id.fr container. On view creation it puts the site picker
 * there if the container is empty, and passes on the site given by the caller. Later screens are
 * added through addFragment. Back handling is passed only to an order details child, which decides
 * whether it can step back.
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
import com.galrivan.CamThachCompany.databinding.OrderFragmentBinding;

public class OrderFragment extends Fragment implements View.OnClickListener {
	private OrderFragmentBinding binding;
	/**
	 * Empty unless it is given through the one-argument constructor. A copy that the system
	 * recreates through the no-argument constructor keeps the empty value.
	 */
	private String site = "";

	public OrderFragment() {

	}

	@SuppressLint("ValidFragment")
	public OrderFragment(String site) {
		this.site = site;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.order_fragment, container, false);
		View view = binding.getRoot();
		// Do all the stuff to initialize your custom view
		bind();
		return view;
	}

	@Override
	public void onClick(View v) {
	}

	public void bind() {
		// Adds the site picker with an empty tag only while R.id.fr holds no child, so a view
		// created again keeps the child that was there or was restored.
		if (getCurrentFragment() == null) {
			addFragment("", new SiteOrderFragment(this.site));
		}
	}

	public void addFragment(String tag, Fragment fragment) {
		Utils.addFragment(getChildFragmentManager(), tag, R.id.fr, fragment);
	}

	private Fragment getCurrentFragment() {
		return getChildFragmentManager().findFragmentById(R.id.fr);
	}

	public void goBack() {
		if (canGoBack()) {
			Fragment f = getCurrentFragment();
			if (f != null && f instanceof OrderDetailsFragment) {
				((OrderDetailsFragment) f).goBack();
			}
		}
	}

	/**
	 * Returns false for any child other than an order details screen, such as the site picker, and
	 * also for an empty container.
	 */
	public boolean canGoBack() {
		Fragment f = getCurrentFragment();
		if (f != null && f instanceof OrderDetailsFragment) {
			return ((OrderDetailsFragment) f).canGoBack();
		}
		return false;
	}
}
