/*
 * Shows a dialog built from the order dialog layout through data binding, with both of its buttons
 * using this fragment as their click listener. onCreateView inflates the layout and calls bind,
 * and onResume resizes the dialog window once that window exists.
 */
package com.galrivan.CamThachCompany.controller.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.databinding.OrderDialogFragmentBinding;

public class OrderDialogFragment extends DialogFragment implements View.OnClickListener {
	private OrderDialogFragmentBinding binding;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.order_dialog_fragment, container, false);
		View view = binding.getRoot();
		// Do all the stuff to initialize your custom view
		bind();
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v == binding.btncart) {
		} else if (v == binding.btnContinueBuy) {
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		setLayoutParamsForDialog();
	}

	/**
	 * Runs from onResume rather than onCreateView because the dialog is shown by then and has its
	 * window; it stretches the window to the full screen width while the height follows the
	 * content.
	 */
	private void setLayoutParamsForDialog() {
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getDialog().getWindow().setAttributes(params);
	}

	public void bind() {
		binding.btncart.setOnClickListener(this);
		binding.btnContinueBuy.setOnClickListener(this);
	}
}
