/*
 * A full-width dialog showing three WareHouseItemFragment children: source warehouse, destination
 * warehouse and shipping type. Each child gets one list from a WareHouseModel, and the dialog adds
 * cancel and order buttons. The model comes in through the constructor and is kept in the
 * arguments, and onCreate reads it back. onCreateView then inflates the layout and calls bind(),
 * which locks the dialog, adds the children and wires the buttons, and onResume widens the window.
 * Touches outside the dialog and the back key do not close it; the cancel button does.
 */
package com.galrivan.CamThachCompany.view.getWareHouseDialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.databinding.GetWareHouseFragmentBinding;
import com.galrivan.CamThachCompany.model.WareHouseModel;

public class GetWareHouseFragment extends DialogFragment implements View.OnClickListener {
    private String TAG = "GetWareHouseFragment";
    private GetWareHouseFragmentBinding binding;
    private WareHouseModel wareHouseModel;


    /**
     * Used when the framework re-creates the fragment, in which case the model comes only from the
     * arguments read in onCreate.
     */
    public GetWareHouseFragment(){}

    /**
     * wareHouseModel must be non-null, because bind() reads its three lists without a check. It
     * also goes into the arguments, which a re-created fragment gets back.
     */
    @SuppressLint("ValidFragment")
    public GetWareHouseFragment(WareHouseModel wareHouseModel){
        this.wareHouseModel = wareHouseModel;
        Bundle arguments = new Bundle();
        arguments.putSerializable("wareHouseModel", wareHouseModel);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Runs on every creation, so the field is set from the arguments both on first show
            // and after re-creation.
            wareHouseModel = (WareHouseModel) getArguments().getSerializable("wareHouseModel");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        // attachToParent is false because the DialogFragment places the returned view in its own
        // dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.get_ware_house_fragment, container, false);
        View rootView = binding.getRoot();
        bind();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is compared by identity with the bound buttons to pick the action.
        if (v == binding.btnCancel) {
            dismiss();
        }else if (v == binding.btnOrder) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setLayoutParamsForDialog();
    }

    private void setLayoutParamsForDialog(){
        // Runs from onResume, once the dialog window exists. It sets the width to MATCH_PARENT and
        // lets the height follow the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    public void bind(){
        // getDialog() is usable here because DialogFragment builds its dialog before onCreateView.
        getDialog().setCanceledOnTouchOutside(false);
        // Consumes every key event so the dialog cannot be closed with the back key
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    
                    if(event.getAction() == KeyEvent.ACTION_UP){

                    }
                }
                return true;
            }
        });

        // Each container id gets its own item fragment, with a title from string resources and the
        // matching list from the model. A child hides itself when its list is null or empty.
        Utils.addFragment(getChildFragmentManager(), "",R.id.wareHouseFrom, new WareHouseItemFragment(Utils.getMsg(getActivity(),R.string.WareHouseFrom), wareHouseModel.WareHouseFrom));
        Utils.addFragment(getChildFragmentManager(), "",R.id.wareHouseTo, new WareHouseItemFragment(Utils.getMsg(getActivity(),R.string.WareHouseTo), wareHouseModel.WareHouseTo));
        Utils.addFragment(getChildFragmentManager(), "",R.id.shippingType, new WareHouseItemFragment(Utils.getMsg(getActivity(),R.string.ShippingType), wareHouseModel.ShippingType));
        /** CLICK **/
        binding.btnCancel.setOnClickListener(this);
        binding.btnOrder.setOnClickListener(this);
        // Puts the dialog in its idle state: progress bar gone and order button enabled.
        stopLoading("");
    }

    /** loading **/
    private void startLoading(){
        // Returns when the fragment is detached, so the views are not touched after that.
        if(getActivity() == null)return;
        binding.progressBar.setVisibility(View.VISIBLE);
        // The order button stays disabled while loading, so it cannot be pressed a second time.
        binding.btnOrder.setEnabled(false);
    }

    private void stopLoading(String msg){
        if(getActivity() == null)return;
        binding.progressBar.setVisibility(View.GONE);
        binding.btnOrder.setEnabled(true);
        if (!Utils.isNull(msg)) {
            Utils.showMsg(getActivity(), msg);
        }
    }
}
