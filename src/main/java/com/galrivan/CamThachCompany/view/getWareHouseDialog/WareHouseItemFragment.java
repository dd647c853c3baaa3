/*
 * Shows a title and a spinner over a list of WareHouseModel items, and records the position the
 * user picks so indexItem() can return that item. The title and list come only through the
 * constructor and are not put in arguments. bind() runs from onCreateView and hides the whole root
 * when the list is null or empty. Each spinner row shows the item's toString(), as ArrayAdapter
 * does.
 */
package com.galrivan.CamThachCompany.view.getWareHouseDialog;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.databinding.WareHouseItemFragmentBinding;
import com.galrivan.CamThachCompany.model.WareHouseModel;

import java.util.List;

public class WareHouseItemFragment extends Fragment implements View.OnClickListener {
    private String TAG = "WareHouseItemFragment";
    private WareHouseItemFragmentBinding binding;
    private List<WareHouseModel> wareHouseModelList;
    private String msg;
    /**
     * Starts at 0. The spinner selects position 0 when first laid out and reports it through
     * onItemSelected, so indexItem returns the first item until the user picks another.
     */
    private int index;

    /**
     * Leaves msg and the list null, so bind hides the view for a fragment built this way.
     */
    public WareHouseItemFragment(){}

    @SuppressLint("ValidFragment")
    public WareHouseItemFragment(String msg, List<WareHouseModel> wareHouseModelList){
        this.msg = msg;
        this.wareHouseModelList = wareHouseModelList;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ware_house_item_fragment, container, false);
        View rootView = binding.getRoot();
        bind();
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }

    public void bind(){
        // Returns before the title or spinner is touched; the root is set to GONE so the empty
        // section takes no space.
        if(wareHouseModelList == null || wareHouseModelList.size() == 0) {
            binding.root.setVisibility(View.GONE);
            return;
        }
        // A null title is shown as empty text.
        if(msg == null)msg = "";
        binding.title.setText(msg);
        ArrayAdapter<WareHouseModel> wareHouseModelArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, wareHouseModelList);
        wareHouseModelArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(wareHouseModelArrayAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the latest selection for indexItem to read later.
                index = position;
                Log.d(TAG,"position:"+position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public WareHouseModel indexItem(){
        // Uses the same null-or-empty check as bind. Otherwise it returns the item at the last
        // selected position; for example, with three items and the second one picked, it returns
        // get(1).
        if(wareHouseModelList == null || wareHouseModelList.size() == 0)return null;
        return wareHouseModelList.get(index);
    }
}
