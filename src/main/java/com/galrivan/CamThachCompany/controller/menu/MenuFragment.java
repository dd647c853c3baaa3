/*
 * Builds the drawer as a list of text rows, each carrying its MenuDto as a tag, and opens
 * whichever row is tapped. bind first adds the app's six fixed screens, then starts GetAllMenu,
 * whose entries are appended when it answers, and shows the home screen straight away. open
 * switches on the entry's ID. The negative constants each map to a MainActivity call or an
 * activity, and any other ID becomes a HomeFragment showing that entry's link. screens and addItem
 * are static, so HomeFragment builds its rows the same way and sends link-less taps back here.
 */
package com.galrivan.CamThachCompany.controller.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.ChangePasswordActivity;
import com.galrivan.CamThachCompany.MainActivity;
import com.galrivan.CamThachCompany.NotificationActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.MenuCallBack;
import com.galrivan.CamThachCompany.controller.home.HomeFragment;
import com.galrivan.CamThachCompany.controller.order.OrderFragment;
import com.galrivan.CamThachCompany.model.AccountDto;
import com.galrivan.CamThachCompany.model.MenuDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The drawer menu in R.id.menuList: the app's own screens, then the service's pages from
 * GetAllMenu. Opening it also opens the home screen.
 */
public class MenuFragment extends Fragment implements View.OnClickListener {
    private String TAG = "MenuFragment";
    /**
     * The app's own screens carry these negative IDs and no Link; the service's entries carry a
     * Link.
     */
    public static final int HOME = -1;
    public static final int ORDER = -2;
    public static final int CART = -3;
    public static final int NOTIFICATION = -4;
    public static final int PROFILE = -5;
    public static final int CHANGE_PASSWORD = -6;

    private AccountDto accountDto;
    private LinearLayout menu;
    private ProgressBar progressBar;
    private TextView tvNodata;
    private Button btnReload;

    public MenuFragment() {

    }

    @SuppressLint("ValidFragment")
    public MenuFragment(AccountDto accountDto) {
        this.accountDto = accountDto;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_fragment, container, false);
        this.menu = view.findViewById(R.id.menu);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.tvNodata = view.findViewById(R.id.tvNodata);
        this.btnReload = view.findViewById(R.id.btnReload);
        bind(inflater);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view == this.btnReload) {
            GetAllMenu();
        } else if (view.getTag() instanceof MenuDto) {
            // Fixed screens and service entries share this path; the row's tag decides what opens.
            open((MenuDto) view.getTag());
        }
    }

    private void bind(LayoutInflater inflater) {
        this.btnReload.setOnClickListener(this);
        for (MenuDto item : screens(getActivity())) {
            addItem(inflater, this.menu, item, this);
        }
        // GetAllMenu only starts the request, so the home screen loads without waiting for the
        // service's entries.
        GetAllMenu();
        // The app starts on the home screen.
        loadHome();
    }

    /**
     * The app's own screens, in the order the drawer lists them.
     */
    public static List<MenuDto> screens(Context context) {
        // Each call creates a new list and new MenuDto objects, with names read from context's
        // resources.
        List<MenuDto> list = new ArrayList<>();
        list.add(screen(HOME, Utils.getMsg(context, R.string.main_home)));
        list.add(screen(ORDER, Utils.getMsg(context, R.string.order)));
        list.add(screen(CART, Utils.getMsg(context, R.string.main_cart)));
        list.add(screen(NOTIFICATION, Utils.getMsg(context, R.string.main_notification)));
        list.add(screen(PROFILE, Utils.getMsg(context, R.string.main_profile)));
        list.add(screen(CHANGE_PASSWORD, Utils.getMsg(context, R.string.main_change_password)));
        return list;
    }

    /**
     * Link stays null, which is how HomeFragment tells these screens apart from service pages.
     */
    private static MenuDto screen(int id, String name) {
        MenuDto item = new MenuDto();
        item.ID = id;
        item.Name = name;
        return item;
    }

    /**
     * Adds a row for item to menu; the row carries the item as its tag. The home screen's main menu
     * uses it too.
     */
    public static void addItem(LayoutInflater inflater, LinearLayout menu, MenuDto item, View.OnClickListener listener) {
        // Inflating with menu as the parent but not attached gives the row the LinearLayout's
        // layout parameters; addView then attaches it.
        TextView tv = (TextView) inflater.inflate(R.layout.menu_item, menu, false);
        tv.setText(item.Name);
        // onClick, both here and in HomeFragment, reads this tag back.
        tv.setTag(item);
        tv.setOnClickListener(listener);
        menu.addView(tv);
    }

    /**
     * Closes the drawer and opens the entry: the app's screens in R.id.fr or as their activities,
     * the service's pages in a home screen showing that page.
     */
    public void open(MenuDto item) {
        // Outside MainActivity, including when getActivity is null, nothing opens.
        if (!(getActivity() instanceof MainActivity)) return;
        MainActivity mainActivity = (MainActivity) getActivity();
        // The drawer closes before any branch runs, including the ones that start another
        // activity.
        mainActivity.closeDrawer();
        // Service entries reach default as long as their IDs are not one of the six negative
        // constants.
        switch (item.ID) {
            case HOME:
                loadHome();
                break;
            case ORDER:
                mainActivity.setTitle(item.Name);
                mainActivity.addFragment(new OrderFragment());
                break;
            case CART:
                mainActivity.setTitle(item.Name);
                mainActivity.cart();
                break;
            case NOTIFICATION:
                // Notifications and password change are separate activities, slid in with the same
                // pair of animations.
                startActivity(new Intent(mainActivity, NotificationActivity.class));
                mainActivity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                break;
            case PROFILE:
                mainActivity.setTitle(item.Name);
                mainActivity.profileTab();
                break;
            case CHANGE_PASSWORD:
                startActivity(new Intent(mainActivity, ChangePasswordActivity.class));
                mainActivity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                break;
            default:
                mainActivity.setTitle(item.Name);
                // A new HomeFragment built with the link opens directly on that page.
                mainActivity.addFragment(new HomeFragment(item.Link));
                break;
        }
    }

    /**
     * Both bind and the HOME case call this; it also resets the title to home.
     */
    public void loadHome() {
        if (!(getActivity() instanceof MainActivity)) return;
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setTitle(Utils.getMsg(mainActivity, R.string.main_home));
        mainActivity.homeFragment(false);
    }

    private void startLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.tvNodata.setVisibility(View.GONE);
        this.btnReload.setVisibility(View.GONE);
    }

    private void stopLoading(boolean failed) {
        this.progressBar.setVisibility(View.GONE);
        // A failure shows the no-data text and the reload button. The reload button only appears
        // after a failure, which adds no rows, so service entries are appended once.
        this.tvNodata.setVisibility(failed ? View.VISIBLE : View.GONE);
        this.btnReload.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    private void GetAllMenu() {
        startLoading();
        Map<String, String> params = new HashMap<>();
        // UID is PrefManager's userId, which LoginFragment writes through setUserId.
        params.put("UID", "" + new PrefManager(getActivity()).userId());
        params.put("Key", "YOUR_API_KEY");
        // Only UID is logged, not Key.
        Log.d(TAG, "GetAllMenu params: UID=" + params.get("UID"));
        new HttpRequest().GetAllMenu(getActivity(), Request.Method.POST, params, "https://shop.example/webservice1.asmx/GetAllMenu", new MenuCallBack() {
            @Override
            public void onSuccess(MenuDto menuDto) {
                // A detached fragment skips the answer entirely.
                if (getActivity() == null) return;
                stopLoading(false);
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Service entries are appended below the fixed screens, in the order the service
                // returns them.
                for (MenuDto item : menuDto.ListMenu) {
                    addItem(inflater, menu, item, MenuFragment.this);
                }
            }

            @Override
            public void onFail(MenuDto menuDto) {
                if (getActivity() == null) return;
                stopLoading(true);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (getActivity() == null) return;
                stopLoading(true);
            }
        });
    }
}
