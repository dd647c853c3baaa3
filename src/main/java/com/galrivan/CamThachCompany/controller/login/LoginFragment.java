/*
 * Drives the login screen. The login button posts the user name, password and device token to
 * Login, the register button stacks a RegisterFragment through LoginActivity, and the
 * forgot-password link opens a dialog whose entry is posted to ForgotPassword. Both requests go
 * through startLoading and stopLoading, which share one progress bar and lock the login button. A
 * successful login stores the token key and user id in PrefManager and puts the account both in
 * Common.accountDto and in MainActivity's intent. It then finishes this activity.
 */
package com.galrivan.CamThachCompany.controller.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.LoginActivity;
import com.galrivan.CamThachCompany.MainActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.AccountCallBack;
import com.galrivan.CamThachCompany.common.interfaces.Common;
import com.galrivan.CamThachCompany.model.AccountDto;

import java.util.HashMap;
import java.util.Map;

/**
 * The login form in LoginActivity's R.id.root: signs in, opens the register form and sends a
 * forgotten password request.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {
    private String TAG = "LoginFragment";

    /**
     * Kept from onCreateView, so callbacks and dialogs have a Context without calling getActivity
     * again.
     */
    private Context context;
    private EditText edUserName, edPassword;
    private Button btnLogin, btnRegister;
    private TextView btnForgotPassword;
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        this.context = getActivity();
        bind(view);
        return view;
    }

    private void bind(View view) {
        // The login form shows without the action bar, also on the way back from the register
        // form.
        ((LoginActivity) getActivity()).setToolbar(false, Utils.getMsg(context, R.string.app_name));
        this.edUserName = view.findViewById(R.id.edUserName);
        this.edPassword = view.findViewById(R.id.edPassword);
        this.btnLogin = view.findViewById(R.id.btnLogin);
        this.btnLogin.setOnClickListener(this);
        this.btnRegister = view.findViewById(R.id.btnRegister);
        this.btnRegister.setOnClickListener(this);
        this.btnForgotPassword = view.findViewById(R.id.btnForgotPassword);
        this.btnForgotPassword.setOnClickListener(this);
        this.progressBar = view.findViewById(R.id.progressBar);
    }

    @Override
    public void onClick(View v) {
        if (v == this.btnLogin) {
            login();
        } else if (v == this.btnRegister) {
            ((LoginActivity) getActivity()).addFragment("RegisterFragment", new RegisterFragment());
        } else if (v == this.btnForgotPassword) {
            forgotPassword();
        }
    }

    private void startLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
        // Only the login button is locked; register and forgot password stay usable during a
        // request.
        this.btnLogin.setEnabled(false);
    }

    private void stopLoading(String msg) {
        // A late response that arrives after the fragment has left its activity changes nothing.
        if (getActivity() == null) {
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        this.btnLogin.setEnabled(true);
        if (msg != null && msg.length() > 0) {
            Utils.showMsg(this.context, msg);
        }
    }

    private void login() {
        // The user name is trimmed but the password is taken as typed, so its spaces count.
        String userName = this.edUserName.getText().toString().trim();
        String password = this.edPassword.getText().toString();
        if (Utils.isNull(userName) || Utils.isNull(password)) {
            Utils.showMsg(this.context, R.string.login_please_enter_login);
            return;
        }
        startLoading();
        Map<String, String> params = new HashMap();
        params.put("UserName", "" + userName);
        params.put("Password", "" + password);
        // DeviceToken is the value of PrefManager's getRegId. If getRegId returns null, the
        // concatenation sends the text "null".
        params.put("DeviceToken", "" + new PrefManager(this.context).getRegId());
        // Only the user name is logged.
        Log.d(TAG, "Login params: UserName=" + userName);
        new HttpRequest().Login(this.context, Request.Method.POST, params, "https://shop.example/webservice1.asmx/Login", new AccountCallBack() {
            @Override
            public void onSuccess(AccountDto accountDto) {
                if (getActivity() == null) {
                    return;
                }
                PrefManager prefManager = new PrefManager(context);
                // MenuFragment reads PrefManager's userId back and sends it as UID.
                prefManager.setToken_key(accountDto.token_key);
                prefManager.setUserId(accountDto.UID);
                // Common.accountDto is static, so every screen in the process sees this account.
                Common.accountDto = accountDto;
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra(AccountDto.KEY, accountDto);
                startActivity(intent);
                // Finishing LoginActivity keeps back from MainActivity from returning to the login
                // form.
                getActivity().finish();
            }

            @Override
            public void onFail(AccountDto accountDto) {
                // There is no detach check here because stopLoading makes it.
                stopLoading(accountDto.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                stopLoading(error.toString());
            }
        });
    }

    /**
     * Asks for the account's e-mail or user name; the service sends a new password there.
     */
    private void forgotPassword() {
        // The field is created in code and handed to the dialog as its whole content.
        final EditText edEmail = new EditText(this.context);
        edEmail.setHint(R.string.login_forgot_password_hint);
        new AlertDialog.Builder(this.context)
                .setTitle(R.string.login_forgot_password)
                .setView(edEmail)
                .setPositiveButton(R.string.login_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry is trimmed but not checked, so an empty one is still sent.
                        sendForgotPassword(edEmail.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.login_cancel, null)
                .create().show();
    }

    private void sendForgotPassword(String email) {
        startLoading();
        Map<String, String> params = new HashMap();
        // The Email parameter carries whatever was typed, whether an e-mail or a user name.
        params.put("Email", "" + email);
        new HttpRequest().ForgotPassword(this.context, Request.Method.POST, params, "https://shop.example/webservice1.asmx/ForgotPassword", new AccountCallBack() {
            @Override
            public void onSuccess(AccountDto accountDto) {
                // Either way the service's Message is shown and the login form stays.
                stopLoading(accountDto.Message);
            }

            @Override
            public void onFail(AccountDto accountDto) {
                stopLoading(accountDto.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // Network failures show the text of VolleyError's toString.
                stopLoading(error.toString());
            }
        });
    }
}
