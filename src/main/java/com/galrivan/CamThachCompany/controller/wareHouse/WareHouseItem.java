/*
 * Shows one labelled spinner of the choices in a WareHouseModel and keeps the current choice in
 * that model. The constructor inflates the binding into this FrameLayout and calls bind, with a
 * type that selects the title. Selecting an item writes its position to wareHouseModel.index, and
 * a rebuilt view starts from that stored index.
 */
package com.galrivan.CamThachCompany.controller.wareHouse;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.databinding.WareHouseItemFragmentBinding;
import com.galrivan.CamThachCompany.model.WareHouseModel;

/**
 * One labelled spinner of a cart shop row over wareHouseModel.wareHouseModelList; the chosen
 * position is kept in wareHouseModel.index, which placing the order reads.
 */
public class WareHouseItem extends FrameLayout {
    private String TAG = "WareHouseItem";
    private WareHouseItemFragmentBinding binding;
    /**
     * Shared with the caller: index is written into this object in place, not into a copy.
     */
    private WareHouseModel wareHouseModel;

    public WareHouseItem(Context context, WareHouseModel wareHouseModel, int type) {
        super(context);
        this.wareHouseModel = wareHouseModel;
        binding = WareHouseItemFragmentBinding.inflate(LayoutInflater.from(context), this, true);
        bind(type);
    }

    private void bind(int type) {
        // A missing or empty list hides the item, as in WareHouseItemFragment.
        if (wareHouseModel == null || wareHouseModel.wareHouseModelList == null || wareHouseModel.wareHouseModelList.size() == 0) {
            binding.root.setVisibility(View.GONE);
            return;
        }
        // FROM and TO get warehouse titles; any other type falls back to the shipping-type title.
        int title = R.string.ShippingType;
        if (type == WareHouseModel.FROM) {
            title = R.string.WareHouseFrom;
        } else if (type == WareHouseModel.TO) {
            title = R.string.WareHouseTo;
        }
        binding.title.setText(Utils.getMsg(getContext(), title));
        // ArrayAdapter shows each WareHouseModel through its toString.
        ArrayAdapter<WareHouseModel> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, wareHouseModel.wareHouseModelList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        // Restores the stored index, which must be a valid position in wareHouseModelList.
        binding.spinner.setSelection(wareHouseModel.index);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every change of choice is written straight into the shared model.
                wareHouseModel.index = position;
                Log.d(TAG, "position:" + position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
