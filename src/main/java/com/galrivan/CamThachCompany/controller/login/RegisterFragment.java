/*
 * Collects the sign-up fields, posts them to the service's Register call and returns to the login
 * form on success. bind sets the title of each included row and masks the two password rows. It
 * also wires the birthday and gender rows to a DatePickerDialog and a GenderDialog, which write
 * back into labels and into the gender field that register later reads. register checks the
 * required fields, locks the button and posts every field, and each callback checks that the
 * fragment is still attached before stopLoading touches the views.
 */
package com.galrivan.CamThachCompany.controller.login;

import android.app.DatePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.LoginActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.AccountCallBack;
import com.galrivan.CamThachCompany.databinding.RegisterFragmentBinding;
import com.galrivan.CamThachCompany.model.AccountDto;
import com.galrivan.CamThachCompany.view.genderDialog.GenderDialog;
import com.galrivan.CamThachCompany.view.genderDialog.SelectGenderCallBack;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The register form, added over the login form with the action bar's title and Up arrow. Success
 * and btnLogin both go back to the login form.
 */
public class RegisterFragment extends Fragment implements View.OnClickListener, SelectGenderCallBack {
    private String TAG = "RegisterFragment";

    private RegisterFragmentBinding binding;
    /**
     * Kept from onCreateView for the dialogs, the toasts and the request.
     */
    private Context context;
    // 0 Nam, 1 Nữ, as the service counts them
    private int gender = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.register_fragment, container, false);
        this.context = getActivity();
        bind();
        return binding.getRoot();
    }

    private void bind() {
        ((LoginActivity) getActivity()).setToolbar(true, Utils.getMsg(context, R.string.login_register));
        // Each row is an included layout with its own tvTitle and ed, so one layout serves every
        // text field.
        binding.username.tvTitle.setText(R.string.login_register_username);
        binding.name.tvTitle.setText(R.string.login_register_name);
        binding.middlename.tvTitle.setText(R.string.login_register_middlename);
        binding.phone.tvTitle.setText(R.string.login_register_phone);
        binding.email.tvTitle.setText(R.string.login_register_email);
        binding.pw.tvTitle.setText(R.string.login_password);
        // TYPE_TEXT_VARIATION_PASSWORD only takes effect when combined with TYPE_CLASS_TEXT, which
        // is why both flags are set.
        binding.pw.ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.confirmPw.tvTitle.setText(R.string.login_register_confirm_pw);
        binding.confirmPw.ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.birthday.tvTitle.setText(R.string.login_register_birthday);
        binding.birthday.root.setOnClickListener(this);
        binding.address.tvTitle.setText(R.string.login_register_address);
        binding.gender.tvTitle.setText(R.string.account_gender);
        // The first label matches gender's starting value 0, so if the row is never tapped, what
        // shows is what gets sent.
        binding.gender.tvGender.setText(getResources().getStringArray(R.array.account_genders)[0]);
        binding.gender.root.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnRegister) {
            register();
        } else if (v == binding.btnLogin) {
            backToLogin();
        } else if (v == binding.birthday.root) {
            selectBirthday();
        } else if (v == binding.gender.root) {
            // GenderDialog reports the choice through onSelect on this fragment.
            new GenderDialog(context, this).create().show();
        }
    }

    @Override
    public void onSelect(int position) {
        // position is both an index into R.array.account_genders and the Gender value that
        // register sends.
        this.gender = position;
        binding.gender.tvGender.setText(getResources().getStringArray(R.array.account_genders)[position]);
    }

    private void selectBirthday() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker counts months from 0, so picking 5 March 2001 arrives as month 2 and
                // prints as 05/03/2001. Locale.US keeps the digits ASCII whatever the device
                // language.
                binding.birthday.tvBirthday.setText(String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void backToLogin() {
        // Undoes the latest back-stack transaction rather than replacing fragments, so the login
        // form underneath returns as it was.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void startLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnRegister.setEnabled(false);
    }

    private void stopLoading(String msg) {
        // There is no detach check of its own; every caller in register makes it first.
        binding.progressBar.setVisibility(View.GONE);
        binding.btnRegister.setEnabled(true);
        if (msg != null && msg.length() > 0) {
            Utils.showMsg(context, msg);
        }
    }

    private void register() {
        String userName = binding.username.ed.getText().toString().trim();
        String password = binding.pw.ed.getText().toString();
        String email = binding.email.ed.getText().toString().trim();
        // Only the user name, password and e-mail are required; the other fields may go out empty.
        if (Utils.isNull(userName) || Utils.isNull(password) || Utils.isNull(email)) {
            Utils.showMsg(context, R.string.login_please_enter_register);
            return;
        }
        // The confirmation is compared untrimmed and case-sensitively with the password as typed.
        if (!password.equals(binding.confirmPw.ed.getText().toString())) {
            Utils.showMsg(context, R.string.login_password_not_match);
            return;
        }
        startLoading();
        Map<String, String> params = new HashMap();
        params.put("UserName", "" + userName);
        params.put("Password", "" + password);
        params.put("Email", "" + email);
        params.put("Phone", "" + binding.phone.ed.getText().toString().trim());
        // FirstName comes from the name row and LastName from the middlename row.
        params.put("FirstName", "" + binding.name.ed.getText().toString().trim());
        params.put("LastName", "" + binding.middlename.ed.getText().toString().trim());
        params.put("Address", "" + binding.address.ed.getText().toString().trim());
        // Birthday is sent as the label's text, which reads dd/MM/yyyy once a date has been
        // picked.
        params.put("Birthday", "" + binding.birthday.tvBirthday.getText().toString());
        // The gender index is sent as a number, for example "1" after picking the second entry.
        params.put("Gender", "" + gender);
        new HttpRequest().Register(context, Request.Method.POST, params, "https://shop.example/webservice1.asmx/Register", new AccountCallBack() {
            @Override
            public void onSuccess(AccountDto accountDto) {
                if (getActivity() == null) {
                    return;
                }
                stopLoading(accountDto.Message);
                // stopLoading runs first, so the message shows before the form is popped.
                backToLogin();
            }

            @Override
            public void onFail(AccountDto accountDto) {
                if (getActivity() == null) {
                    return;
                }
                stopLoading(accountDto.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }
                stopLoading(error.toString());
            }
        });
    }
}
