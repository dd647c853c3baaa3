/*
 * Reads three password fields, checks them on the device and posts the old and new password to the
 * service's ChangePassword call. A click on save runs the checks. Only when they pass does
 * startLoading lock the button, and each of the three response callbacks ends in stopLoading,
 * which unlocks it and shows whatever message came back. The progress bar is hidden when the view
 * is built and shows only while a request is pending.
 */
package com.galrivan.CamThachCompany.controller.changePassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.AccountCallBack;
import com.galrivan.CamThachCompany.databinding.ChangePasswordFragmentBinding;
import com.galrivan.CamThachCompany.model.AccountDto;

import java.util.HashMap;
import java.util.Map;

/**
 * The current, new and confirmed password; save sends ChangePassword once all three are given and
 * the confirmation matches.
 */
public class ChangePasswordFragment extends Fragment implements View.OnClickListener {
    private String TAG = "ChangePasswordFragment";
    private ChangePasswordFragmentBinding binding;

    public ChangePasswordFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = ChangePasswordFragmentBinding.inflate(inflater, container, false);
        binding.btnSave.setOnClickListener(this);
        binding.progressBar.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnSave) {
            ChangePassword();
        }
    }

    private void startLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Disabling save keeps a second request from going out while one is pending.
        binding.btnSave.setEnabled(false);
    }

    private void stopLoading(String msg) {
        // A response can arrive after the fragment has left its activity; in that case neither the
        // views nor a toast are touched.
        if (getActivity() == null) return;
        binding.progressBar.setVisibility(View.GONE);
        binding.btnSave.setEnabled(true);
        // An empty or null message only resets the button and the progress bar.
        if (msg != null && msg.length() > 0) {
            Utils.showMsg(getActivity(), msg);
        }
    }

    private void ChangePassword() {
        String password = binding.edPassword.getText().toString();
        String passwordNew = binding.edPasswordNew.getText().toString();
        String passwordConfirm = binding.edPasswordConfirm.getText().toString();
        if (Utils.isNull(password) || Utils.isNull(passwordNew) || Utils.isNull(passwordConfirm)) {
            Utils.showMsg(getActivity(), R.string.account_please_fill_all);
            return;
        }
        // The comparison is exact, with no trimming and with case counted, so "abc" and "abc " do
        // not match.
        if (!passwordNew.equals(passwordConfirm)) {
            Utils.showMsg(getActivity(), R.string.account_password_not_match);
            return;
        }
        startLoading();
        // Only the old and new password are sent; the confirmation never leaves the device.
        Map<String, String> params = new HashMap<>();
        params.put("OldPassword", "" + password);
        params.put("NewPassword", "" + passwordNew);
        Log.d(TAG, "ChangePassword");
        new HttpRequest().ChangePassword(getActivity(), Request.Method.POST, params, "https://shop.example/webservice1.asmx/ChangePassword", new AccountCallBack() {
            @Override
            public void onSuccess(AccountDto accountDto) {
                // Success and failure both show the service's Message and leave the fields filled
                // in.
                stopLoading(accountDto.Message);
            }

            @Override
            public void onFail(AccountDto accountDto) {
                stopLoading(accountDto.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // A network or HTTP failure shows the text of VolleyError's toString.
                stopLoading(error.toString());
            }
        });
    }
}
