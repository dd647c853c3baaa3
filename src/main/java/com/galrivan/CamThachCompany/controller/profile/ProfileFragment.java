/*
 * Displays and edits the signed-in account. bind sets the row titles, locks the fields and calls
 * Get_Info, which shows a loading layer until show copies the AccountDto into the rows, or until
 * showError offers a reload. The edit button unlocks the rows. Submit collects them into
 * UpdateProfile, whose success locks them again, asks MainActivity to refresh its profile and
 * reloads. A picked image is copied to the cache and uploaded, and the returned address goes out
 * as Avatar through the same UpdateProfile path.
 */
package com.galrivan.CamThachCompany.controller.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.MainActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.AccountCallBack;
import com.galrivan.CamThachCompany.common.interfaces.HttpRequestCallBack;
import com.galrivan.CamThachCompany.databinding.ProfileFragmentBinding;
import com.galrivan.CamThachCompany.model.AccountDto;
import com.galrivan.CamThachCompany.model.HttpRequestDto;
import com.galrivan.CamThachCompany.view.genderDialog.GenderDialog;
import com.galrivan.CamThachCompany.view.genderDialog.SelectGenderCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The profile screen: the account from Get_Info in its rows. The edit button makes the rows
 * editable and submit sends UpdateProfile; a picked image is uploaded and becomes the avatar.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {
    private String TAG = "ProfileFragment";
    /**
     * Request code that onActivityResult matches to recognise the image picker's reply.
     */
    private static final int PICK_IMAGE = 1;
    private ProfileFragmentBinding binding;
    /**
     * Labels from R.array.account_genders; a gender is stored as an index into this array.
     */
    private String[] genders;
    /**
     * Index of the selected gender, sent as the Gender parameter. It stays 0 until setGender
     * accepts a position.
     */
    private int gender;

    public ProfileFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileFragmentBinding.inflate(inflater, container, false);
        bind();
        return binding.getRoot();
    }

    private void bind() {
        genders = getResources().getStringArray(R.array.account_genders);
        binding.username.tvTitle.setText(R.string.account_user_name);
        binding.address.tvTitle.setText(R.string.account_address);
        binding.email.tvTitle.setText(R.string.account_email);
        binding.birthday.tvTitle.setText(R.string.account_birthday);
        binding.gender.tvTitle.setText(R.string.account_gender);
        // Birthday and gender are chosen from dialogs, so a tap opens them instead of a keyboard.
        binding.birthday.ed.setFocusable(false);
        binding.birthday.ed.setOnClickListener(this);
        binding.gender.ed.setFocusable(false);
        binding.gender.ed.setOnClickListener(this);
        // The user name is disabled here and setEditable never touches it, so it stays read-only
        // even in edit mode.
        binding.username.ed.setEnabled(false);
        binding.btnEdit.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.iv.setOnClickListener(this);
        binding.content.btnReload.setOnClickListener(this);
        // The rows start locked and submit starts hidden, before the first load.
        setEditable(false);
        Get_Info();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnEdit) {
            setEditable(true);
        } else if (view == binding.btnSubmit) {
            UpdateProfile();
        } else if (view == binding.birthday.ed) {
            selectBirthday();
        } else if (view == binding.gender.ed) {
            // GenderDialog reports a position, and setGender checks it before storing it.
            new GenderDialog(getActivity(), new SelectGenderCallBack() {
                @Override
                public void onSelect(int position) {
                    setGender(position);
                }
            }).create().show();
        } else if (view == binding.iv) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        } else if (view == binding.content.btnReload) {
            Get_Info();
        }
    }

    private void setEditable(boolean editable) {
        binding.lastFirstName.edLastName.setEnabled(editable);
        binding.lastFirstName.edFirstName.setEnabled(editable);
        binding.address.ed.setEnabled(editable);
        binding.email.ed.setEnabled(editable);
        binding.birthday.ed.setEnabled(editable);
        binding.gender.ed.setEnabled(editable);
        // Submit is visible only in edit mode, so the form can be sent only after the edit button
        // has been tapped.
        binding.btnSubmit.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    private void setGender(int position) {
        // An out-of-range position, such as an unexpected Gender from the server, leaves both the
        // stored index and the shown text unchanged.
        if (position < 0 || position >= genders.length) return;
        gender = position;
        binding.gender.ed.setText(genders[position]);
    }

    /**
     * Opens the date picker on the birthday shown ("dd/MM/yyyy"), or on today when there is none.
     */
    private void selectBirthday() {
        Calendar calendar = Calendar.getInstance();
        String[] date = binding.birthday.ed.getText().toString().trim().split("/");
        // For example, "05/03/1990" splits into 05, 03 and 1990 and sets the calendar to 5 March
        // 1990. The month drops by one because Calendar months start at 0. Text of any other shape
        // leaves the calendar on today.
        if (date.length == 3 && Utils.isNumber(date[0]) && Utils.isNumber(date[1]) && Utils.isNumber(date[2])) {
            calendar.set(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]));
        }
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, so month 2 is written as "03". The dd/MM/yyyy
                // form matches what selectBirthday parses back, and Locale.US keeps the digits
                // ASCII.
                binding.birthday.ed.setText(String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Copies an AccountDto into the header and the rows; it runs after each successful Get_Info.
     */
    private void show(AccountDto accountDto) {
        String name = (Utils.isNull(accountDto.LastName) ? "" : accountDto.LastName.trim() + " ")
                + (Utils.isNull(accountDto.FirstName) ? "" : accountDto.FirstName.trim());
        binding.tvName.setText(Utils.isNull(name) ? accountDto.UserName : name.trim());
        binding.level.setText(getString(R.string.account_level, accountDto.Level == null ? "" : accountDto.Level));
        // The level bar takes the integer part of Level, so "42.7" gives 42. A non-numeric Level
        // gives 0.
        binding.progressBarLevel.setProgress(Utils.isNumber(accountDto.Level) ? (int) Double.parseDouble(accountDto.Level.trim()) : 0);
        binding.username.ed.setText(accountDto.UserName);
        binding.lastFirstName.edLastName.setText(accountDto.LastName);
        binding.lastFirstName.edFirstName.setText(accountDto.FirstName);
        binding.address.ed.setText(accountDto.Address);
        binding.email.ed.setText(accountDto.Email);
        binding.birthday.ed.setText(accountDto.Birthday);
        // Goes through setGender so the index and the text stay in step and an invalid value is
        // ignored.
        setGender(accountDto.Gender);
        Utils.loadImageFromURL(getActivity(), accountDto.Avatar, binding.iv);
    }

    private void startLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Submit is disabled while a request runs, so a second tap cannot send it again.
        binding.btnSubmit.setEnabled(false);
    }

    private void stopLoading(String msg) {
        // Returns when detached, so no view is touched after the fragment has left its activity.
        if (getActivity() == null) return;
        binding.progressBar.setVisibility(View.GONE);
        binding.btnSubmit.setEnabled(true);
        // A null or empty message is not shown, but the spinner still stops.
        if (msg != null && msg.length() > 0) {
            Utils.showMsg(getActivity(), msg);
        }
    }

    private void Get_Info() {
        // The load layer covers the rows until a successful reply hides it. On failure it stays up
        // and shows the error text and a reload button.
        binding.load.setVisibility(View.VISIBLE);
        binding.content.progressBar.setVisibility(View.VISIBLE);
        binding.content.tvNodata.setVisibility(View.GONE);
        binding.content.btnReload.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("UID", "" + new PrefManager(getActivity()).userId());
        Log.d(TAG, "Get_Info params: UID=" + params.get("UID"));
        new HttpRequest().Get_Info(getActivity(), Request.Method.POST, params, "https://shop.example/webservice1.asmx/Get_Info", new AccountCallBack() {
            @Override
            public void onSuccess(AccountDto accountDto) {
                if (getActivity() == null) return;
                binding.load.setVisibility(View.GONE);
                show(accountDto);
            }

            @Override
            public void onFail(AccountDto accountDto) {
                if (getActivity() == null) return;
                // A failure without a message falls back to the no_data string.
                showError(Utils.isNull(accountDto.Message) ? Utils.getMsg(getActivity(), R.string.no_data) : accountDto.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (getActivity() == null) return;
                showError(error.toString());
            }
        });
    }

    /**
     * Leaves the load layer visible, so the rows stay hidden behind the message and the reload
     * button.
     */
    private void showError(String msg) {
        binding.content.progressBar.setVisibility(View.GONE);
        binding.content.tvNodata.setText(msg);
        binding.content.tvNodata.setVisibility(View.VISIBLE);
        binding.content.btnReload.setVisibility(View.VISIBLE);
    }

    private void UpdateProfile() {
        Map<String, String> params = new HashMap<>();
        // Every field is trimmed and sent, even when it has not changed. The birthday goes out as
        // the dd/MM/yyyy text shown.
        params.put("FirstName", "" + binding.lastFirstName.edFirstName.getText().toString().trim());
        params.put("LastName", "" + binding.lastFirstName.edLastName.getText().toString().trim());
        params.put("Email", "" + binding.email.ed.getText().toString().trim());
        params.put("Address", "" + binding.address.ed.getText().toString().trim());
        params.put("Birthday", "" + binding.birthday.ed.getText().toString().trim());
        // Gender is sent as the array index, not as the label.
        params.put("Gender", "" + gender);
        UpdateProfile(params);
    }

    /**
     * Sends the given fields; UpdateProfile changes only those, and gets the UID from here since
     * HttpRequest adds it to the signed calls only.
     */
    private void UpdateProfile(Map<String, String> params) {
        // This also runs after an avatar upload, when loading is already on.
        startLoading();
        params.put("UID", "" + new PrefManager(getActivity()).userId());
        Log.d(TAG, "UpdateProfile params: UID=" + params.get("UID"));
        new HttpRequest().UpdateProfile(getActivity(), Request.Method.POST, params, "https://shop.example/webservice1.asmx/UpdateProfile", new AccountCallBack() {
            @Override
            public void onSuccess(AccountDto accountDto) {
                if (getActivity() == null) return;
                // The reply message, if there is one, is shown as the confirmation.
                stopLoading(accountDto.Message);
                setEditable(false);
                // Asks the hosting MainActivity to refresh its profile, then reloads this screen
                // from the server with Get_Info.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).refreshProfile();
                }
                Get_Info();
            }

            @Override
            public void onFail(AccountDto accountDto) {
                if (getActivity() == null) return;
                // The rows stay editable, so the user can correct them and submit again.
                stopLoading(accountDto.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (getActivity() == null) return;
                stopLoading(error.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other request codes and replies without a content URI.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    /**
     * Copies the picked image to a cache file, uploads it, and makes the address the upload
     * replies with the account's avatar.
     */
    private void upload(Uri uri) {
        // The extension comes from the content's MIME type, so image/png gives png. When there is
        // no known mapping, jpg is used.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getActivity().getContentResolver().getType(uri));
        // The file name is fixed, so each pick overwrites the previous cached copy.
        File file = new File(getActivity().getCacheDir(), "avatar." + (ext == null ? "jpg" : ext));
        // try-with-resources closes both streams, even when copying fails.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Utils.showMsg(getActivity(), e.toString());
            // Returns before startLoading, so a failed copy leaves no spinner running.
            return;
        }
        startLoading();
        List<String> listPath = new ArrayList<>();
        listPath.add(file.getAbsolutePath());
        new HttpRequest().upload(getActivity(), listPath, new HttpRequestCallBack() {
            @Override
            public void onSuccess(HttpRequestDto httpRequestDto) {
                if (getActivity() == null) return;
                Map<String, String> params = new HashMap<>();
                // The upload's Message is taken as the new image address and sent alone as Avatar.
                // UpdateProfile(params) adds the UID and, on success, reloads the screen.
                params.put("Avatar", "" + httpRequestDto.Message.trim());
                UpdateProfile(params);
            }

            @Override
            public void onFail(HttpRequestDto httpRequestDto) {
                // Stops the spinner and shows the upload's message.
                stopLoading(httpRequestDto.Message);
            }
        }, "https://shop.example/upload");
    }
}
