/*
 * Shows the signed-in account's display name and avatar in a tappable pane, and hands the
 * account's currency to the hosting MainActivity. onCreateView wires the views and then calls
 * refreshProfile, which posts the stored user id to Get_Info. The callback fills in the name and
 * avatar and pushes the currency to the toolbar. Tapping the pane closes the drawer and switches
 * MainActivity to its profile tab. Every callback checks getActivity first, because a reply can
 * arrive after the fragment has been detached.
 */
package com.galrivan.CamThachCompany.controller.menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.MainActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.AccountCallBack;
import com.galrivan.CamThachCompany.model.AccountDto;

import java.util.HashMap;
import java.util.Map;

/**
 * The profile pane at the top of the drawer (R.id.profile): the account's name and avatar from
 * Get_Info. It also puts the account's exchange rate in the toolbar; a tap opens the profile.
 */
public class MenuProfileFragment extends Fragment implements View.OnClickListener {
    private String TAG = "MenuProfileFragment";
    private View root;
    private ImageView ivAvatar;
    private TextView tvName;

    public MenuProfileFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.root = inflater.inflate(R.layout.menu_profile_fragment, container, false);
        this.ivAvatar = this.root.findViewById(R.id.ivAvatar);
        this.tvName = this.root.findViewById(R.id.tvName);
        // The whole inflated pane is the click target, and onClick compares the clicked view
        // against root, so only this view triggers navigation.
        this.root.setOnClickListener(this);
        // This call comes only after tvName is set, because refreshProfile returns early while
        // tvName is null.
        refreshProfile();
        return this.root;
    }

    @Override
    public void onClick(View view) {
        // The instanceof check leaves the pane inert when another activity hosts it.
        if (view == this.root && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.closeDrawer();
            mainActivity.setTitle(Utils.getMsg(mainActivity, R.string.main_profile));
            mainActivity.profileTab();
        }
    }

    /**
     * Reloads the account from the service. Before the view exists there is nothing to refresh.
     */
    public void refreshProfile() {
        if (getActivity() == null || this.tvName == null) return;
        Map<String, String> params = new HashMap<>();
        // The user id is read from PrefManager on every refresh, so each call uses whatever id is
        // stored at that moment.
        params.put("UID", "" + new PrefManager(getActivity()).userId());
        params.put("Key", "YOUR_API_KEY");
        Log.d(TAG, "Get_Info params: UID=" + params.get("UID"));
        new HttpRequest().Get_Info(getActivity(), Request.Method.POST, params, "https://shop.example/webservice1.asmx/Get_Info", new AccountCallBack() {
            @Override
            public void onSuccess(AccountDto accountDto) {
                if (getActivity() == null) return;
                // Vietnamese order: the family name (LastName) first.
                String name = (Utils.isNull(accountDto.LastName) ? "" : accountDto.LastName.trim() + " ")
                        + (Utils.isNull(accountDto.FirstName) ? "" : accountDto.FirstName.trim());
                // For example, LastName " Tran " and FirstName "Binh" give "Tran Binh". When
                // Utils.isNull judges the joined name empty, the account's UserName is shown
                // instead.
                tvName.setText(Utils.isNull(name) ? accountDto.UserName : name.trim());
                Utils.loadImageFromURL(getActivity(), accountDto.Avatar, ivAvatar);
                // The currency reaches the toolbar only when the host is MainActivity.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setTextCurrency(accountDto.Currency);
                }
            }

            @Override
            public void onFail(AccountDto accountDto) {
                if (getActivity() == null) return;
                // A failure without a message is silent, and the pane keeps whatever it showed
                // before.
                if (accountDto != null && !Utils.isNull(accountDto.Message)) {
                    Utils.showMsg(getActivity(), accountDto.Message);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (getActivity() == null) return;
                // Network errors are shown in the raw form that VolleyError.toString gives.
                Utils.showMsg(getActivity(), error.toString());
            }
        });
    }
}
