/*
 * Runs the main shop screen: a drawer holding a menu fragment and a profile fragment, a toolbar
 * with cart, notification, home and web next/previous buttons, and a content container where
 * feature fragments are added. Local broadcasts on the "WEB_ACTION" filter work both ways: the
 * toolbar sends navigation and disable requests, and webReceiver reacts to enable/disable messages
 * by tinting and enabling the arrow buttons. The logout button, after confirmation, or a
 * "LOGOUT_ACTION" broadcast, after a dialog, posts to the LogOut service, and success opens the
 * login screen and finishes this activity. Every onResume asks the notification service whether a
 * new item exists and sets the badge. Back presses go first to the drawer, then to the current
 * fragment's own history, then to a press-twice-to-exit guard.
 */
package com.galrivan.CamThachCompany;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.AccountCallBack;
import com.galrivan.CamThachCompany.common.interfaces.NotificationCallBack;
import com.galrivan.CamThachCompany.controller.cart.CartFragment;
import com.galrivan.CamThachCompany.controller.home.HomeFragment;
import com.galrivan.CamThachCompany.controller.menu.MenuFragment;
import com.galrivan.CamThachCompany.controller.menu.MenuProfileFragment;
import com.galrivan.CamThachCompany.controller.order.OrderFragment;
import com.galrivan.CamThachCompany.controller.profile.ProfileFragment;
import com.galrivan.CamThachCompany.model.AccountDto;
import com.galrivan.CamThachCompany.model.NotificationDto;
import com.galrivan.CamThachCompany.view.confirmDialog.ConfirmDialog;
import com.galrivan.CamThachCompany.view.confirmDialog.ConfirmDialogCallBack;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "MainActivity";

    private TextView tvTitle, tvCurrency, btnLogout;
    private Toolbar toolbar;
    private Context context;
    /**
     * True only during the 2-second window after the first back press on the task root; a second
     * press inside the window exits, and myRunnable clears the flag.
     */
    private boolean mIsExit;
    /**
     * menuNext and menuPrev must hold an ImageView as their first child, because webReceiver casts
     * child 0 to tint it.
     */
    private FrameLayout splash, menuCart, menuHome, menuNext, menuPrev , menuNotification;
    private MenuProfileFragment menuProfileFragment;
    /**
     * Read from the launching intent and handed unchanged to MenuFragment; it is null when the
     * intent carries no such extra.
     */
    private AccountDto accountDto;
    private View content;
    /**
     * These three views live inside the content view; only the progress bar is used, as the logout
     * loading indicator, and the reload button and no-data text are hidden in bind.
     */
    private ProgressBar progressBarLogout;
    private Button btnReloadLogout;
    private TextView tvNodataLogout;
    private ImageView ivNewNoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.context = this;
        // Must be read before bind, which passes it to the MenuFragment it creates.
        this.accountDto = (AccountDto)this.getIntent().getSerializableExtra(AccountDto.KEY);
        this.bind();
        // Registered after bind, so menuNext and menuPrev are already set when the first
        // WEB_ACTION message reaches webReceiver.
        LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(logoutReceiver,
                new IntentFilter("LOGOUT_ACTION"));
        LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(webReceiver,
                new IntentFilter("WEB_ACTION"));
    }

    @Override
    protected void onDestroy() {
        // The receivers registered in onCreate go with this activity, so a finished screen is
        // neither kept alive nor asked to show the logout notice.
        LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(logoutReceiver);
        LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(webReceiver);
        super.onDestroy();
    }

    /**
     * The dialog's only button is OK, which starts LogOut; the dialog is not made non-cancelable,
     * so dismissing it another way leaves the session as it is.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Tài khoản của bạn đã được đăng nhập ở thiết bị khác xin vui lòng đăng nhập lại")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            LogOut();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    };

    private BroadcastReceiver webReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The command travels in an extra that is also named WEB_ACTION; NEXT_ACTION and
            // PREV_ACTION, which this activity itself sends on the same filter, match no case here
            // and change nothing.
            String action = intent.getStringExtra("WEB_ACTION");
            switch (action) {
                case "ENABLE_NEXT":
                    ((ImageView) menuNext.getChildAt(0)).setColorFilter(Color.WHITE);
                    menuNext.setEnabled(true);
                    break;

                case "DISABLE_NEXT":
                    ((ImageView) menuNext.getChildAt(0)).setColorFilter(Color.DKGRAY);
                    menuNext.setEnabled(false);
                    break;

                case "ENABLE_PREV":
                    ((ImageView) menuPrev.getChildAt(0)).setColorFilter(Color.WHITE);
                    menuPrev.setEnabled(true);
                    break;

                case "DISABLE_PREV":
                    menuPrev.setEnabled(false);
                    ((ImageView) menuPrev.getChildAt(0)).setColorFilter(Color.DKGRAY);
                    break;
            }
        }
    };

    /**
     * Home, next and previous are shown or hidden as one group; the cart and notification buttons
     * are not touched.
     */
    public void showWebNavigator(){
        this.menuHome.setVisibility(View.VISIBLE);
        this.menuNext.setVisibility(View.VISIBLE);
        this.menuPrev.setVisibility(View.VISIBLE);
    }

    public void hideWebNavigator(){
        this.menuHome.setVisibility(View.GONE);
        this.menuNext.setVisibility(View.GONE);
        this.menuPrev.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == this.btnLogout) {
            this.logout();
        } else if (view == this.menuCart) {
            // Both DISABLE messages come back to this activity's webReceiver, so the two arrows
            // are greyed and disabled before the cart fragment is added.
            Intent intent1 = new Intent("WEB_ACTION");
            intent1.putExtra("WEB_ACTION", "DISABLE_PREV");
            LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent1);
            Intent intent2 = new Intent("WEB_ACTION");
            intent2.putExtra("WEB_ACTION", "DISABLE_NEXT");
            LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent2);
            this.cart();
        } else if (view == this.menuNotification) {
            this.notification();
        } else if (view == this.menuHome) {
            this.loadHome();
        } else if (view == this.menuNext) {
            // Next and previous do no navigation here; they only broadcast a request for another
            // receiver on the filter to act on.
            Intent intent = new Intent("WEB_ACTION");
            intent.putExtra("WEB_ACTION", "NEXT_ACTION");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else if (view == this.menuPrev) {
            Intent intent = new Intent("WEB_ACTION");
            intent.putExtra("WEB_ACTION", "PREV_ACTION");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on each resume means the badge is refreshed again after returning from
        // NotificationActivity.
        GetAllNoti();
    }

    public void cart() {
        this.addFragment(new CartFragment());
    }

    private void notification(){
        startActivity(new Intent(MainActivity.this, NotificationActivity.class));
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    public void loadHome() {
        // Only acts when the drawer's menu container holds a MenuFragment; with another fragment
        // or none, the home button does nothing.
        Fragment currentFragment = Utils.getCurrentFragment(getSupportFragmentManager(), R.id.menuList);
        if (currentFragment != null && currentFragment instanceof MenuFragment) {
            ((MenuFragment) currentFragment).loadHome();
        }
    }

    private void bind() {
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The profile fragment is kept in a field so refreshProfile can reach it later; both
        // fragments are added with an empty tag.
        Utils.addFragment(getSupportFragmentManager(), "", R.id.menuList, new MenuFragment(this.accountDto));
        this.menuProfileFragment = new MenuProfileFragment();
        Utils.addFragment(getSupportFragmentManager(), "", R.id.profile, this.menuProfileFragment);
        this.tvTitle = findViewById(R.id.tvTitle);
        this.tvCurrency = findViewById(R.id.tvCurrency);
        this.btnLogout = findViewById(R.id.btnLogout);
        this.btnLogout.setOnClickListener(this);
        this.splash = findViewById(R.id.splash);
        this.splash.setVisibility(View.VISIBLE);
        this.menuCart = findViewById(R.id.menuCart);
        this.menuCart.setOnClickListener(this);
        this.menuHome = findViewById(R.id.homeSite);
        this.menuHome.setOnClickListener(this);
        this.menuNext = findViewById(R.id.nextSite);
        this.menuNext.setOnClickListener(this);
        this.menuPrev = findViewById(R.id.prevSite);
        this.menuPrev.setOnClickListener(this);
        this.menuNotification = findViewById(R.id.menuNotification);
        this.menuNotification.setOnClickListener(this);
        this.content = findViewById(R.id.content);
        this.btnReloadLogout = this.content.findViewById(R.id.btnReload);
        this.btnReloadLogout.setVisibility(View.GONE);
        this.tvNodataLogout = this.content.findViewById(R.id.tvNodata);
        this.tvNodataLogout.setVisibility(View.GONE);
        this.progressBarLogout = this.content.findViewById(R.id.progressBar);
        this.progressBarLogout.setVisibility(View.GONE);
        ivNewNoti = findViewById(R.id.ivNewNoti);
        ivNewNoti.setVisibility(View.INVISIBLE);
        // The splash view is shown at the end of setup and hidden 1500 ms later on the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (splash != null) {
                    splash.setVisibility(View.GONE);
                }
            }
        }, 1500);
    }

    public void homeFragment(boolean isClickWeb) {
        this.addFragment(new HomeFragment(isClickWeb));
    }

    public void addFragment(Fragment fragment) {
        // All feature fragments share the R.id.fr container, which getCurrentFragment reads back
        // for back navigation.
        Utils.addFragment(getSupportFragmentManager(), "", R.id.fr, fragment);
    }

    public void setTextCurrency(String currency) {
        // A null currency is shown as empty text rather than the word "null".
        if (currency == null) {
            currency = "";
        }
        if (this.tvCurrency != null) {
            this.tvCurrency.setText("" + currency);
        }
    }

    /**
     * This String overload writes to the custom toolbar TextView, not to the action bar's own
     * title.
     */
    public void setTitle(String title) {
        if (this.tvTitle != null) {
            this.tvTitle.setText(title);
        }
    }

    private void logout() {
        // Confirming runs LogOut; cancelling leaves everything unchanged.
        new ConfirmDialog(this, Utils.getMsg(this, R.string.app_name),
                Utils.getMsg(this, R.string.are_you_sure_logout),
                Utils.getMsg(this, R.string.yes),
                Utils.getMsg(this, R.string.no),
                new ConfirmDialogCallBack() {
                    @Override
                    public void onConfirm() {
                        LogOut();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    /**
     * Disabling the logout button while the request runs stops a second request; both loading
     * helpers do nothing if context is null.
     */
    private void startLoadingLogout() {
        if (this.context == null) {
            return;
        }
        this.progressBarLogout.setVisibility(View.VISIBLE);
        this.btnLogout.setEnabled(false);
    }

    private void stopLoadingLogout(String msg) {
        if (this.context == null) {
            return;
        }

        // Only the failure paths call this; on success the activity finishes instead, so the
        // loading state is never cleared.
        this.progressBarLogout.setVisibility(View.GONE);
        this.btnLogout.setEnabled(true);

        if (msg != null && msg.length() > 0) {
            Utils.showMsg(this.context, msg);
        }
    }

    public void LogOut() {
        this.startLoadingLogout();
        Map<String, String> params = new HashMap();
        // Both values are prefixed with an empty string so each parameter is stored as a String.
        params.put("UID", "" + new PrefManager(this.context).userId());
        params.put("DeviceToken" , "" + new PrefManager(this.context).getRegId());
        // The device token is left out of the log
        Log.d(this.TAG, "LogOut params: UID=" + params.get("UID"));
        // Success opens the login screen; a service failure shows the returned Message, or "fail"
        // when the DTO or its Message is null or empty; a Volley error shows the error's text.
        new HttpRequest().LogOut(this.context, Request.Method.POST, params, "https://shop.example/webservice1.asmx/LogOut", new AccountCallBack() {
            @Override
            public void onSuccess(AccountDto accountDto) {
                if (context == null) {
                    return;
                }
                launchLogin();
            }

            @Override
            public void onFail(AccountDto accountDto) {
                if (context == null) {
                    return;
                }

                // For example, a DTO whose Message is "" keeps err as "fail".
                String err = "fail";
                if (accountDto != null) {
                    if (accountDto.Message != null && accountDto.Message.length() != 0) {
                        err = accountDto.Message;
                    }
                }
                stopLoadingLogout(err);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (context == null) {
                    return;
                }
                stopLoadingLogout(error.toString());
            }
        });
    }

    private void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Adds a boolean extra named "Logout" set to true; finishing afterwards removes this
        // screen, so Back from login does not return to it.
        intent.putExtra("Logout", true);
        startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        this.finish();
    }

    /**
     * Checks run in order: close an open drawer, let the current fragment step back, leave
     * normally when other activities are below this one, and only at the task root require a
     * second press.
     */
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (this.canGoBack()) {
            this.goBack();
        } else if (!isTaskRoot()) {
            super.onBackPressed();
        } else if (mIsExit) {
            super.onBackPressed();
        } else {
            mIsExit = true;
            Utils.showMsg(this, R.string.quit);
            // For example, a press at time 0 shows the quit message and sets mIsExit; a second
            // press before 2000 ms exits, and one after that starts the window again.
            myHandler.postDelayed(myRunnable, 2000);
        }
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fr);
    }

    /**
     * Only HomeFragment and OrderFragment keep their own history; canGoBack returns false for any
     * other fragment, so Back falls through to the activity rules.
     */
    private void goBack() {
        if (this.canGoBack()) {
            Fragment fragment = this.getCurrentFragment();
            if (fragment != null && fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).goBack();
            } else if (fragment != null && fragment instanceof OrderFragment) {
                ((OrderFragment) fragment).goBack();
            }
        }
    }

    private boolean canGoBack() {
        boolean ret = false;
        Fragment fragment = this.getCurrentFragment();
        if (fragment != null && fragment instanceof HomeFragment) {
            ret = ((HomeFragment) fragment).canGoBack();
        } else if (fragment != null && fragment instanceof OrderFragment) {
            ret = ((OrderFragment) fragment).canGoBack();
        }
        return ret;
    }

    /**
     * Created during construction on the main thread, so the reset runnable runs on the UI thread.
     */
    private Handler myHandler = new Handler();
    /**
     * Resets the exit flag once the 2-second window ends.
     */
    private Runnable myRunnable = new Runnable() {
        public void run() {
            mIsExit = false;
        }
    };

    /**
     * Does nothing if the profile fragment was never created.
     */
    public void refreshProfile() {
        if (this.menuProfileFragment != null) {
            this.menuProfileFragment.refreshProfile();
        }
    }

    /**
     * Unlike onBackPressed, this only closes an open drawer and never navigates.
     */
    public void closeDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    public void profileTab() {
        this.addFragment(new ProfileFragment());
    }

    /**
     * Posts the user id and service key; the response only drives the new-notification badge in
     * the toolbar.
     */
    private void GetAllNoti(){
        Map<String, String> params = new HashMap();
        params.put("UID", "" + new PrefManager(this.context).userId());
        params.put("Key", "YOUR_API_KEY");
        // The service key is left out of the log
        Log.d(this.TAG, "GetAllNoti params: UID=" + params.get("UID"));
        new HttpRequest().GetAllNoti(this.context, Request.Method.POST, params, "https://shop.example/webservice1.asmx/GetAllNoti", new NotificationCallBack() {
            @Override
            public void onSuccess(NotificationDto notificationDto) {
                if (context == null) {
                    return;
                }
                Log.d(TAG, "GetAllNoti success");

                // The badge view is set in bind, before the first onResume call, so this check
                // normally passes.
                if(ivNewNoti != null){

                    // Any notification whose status is not "2" counts as new
                    boolean hasNewNoti = false;
                    for (NotificationDto noti : notificationDto.ListNoti) {
                        // Status is compared as text, so a value "2" marks a read item; one item
                        // with any other status shows the badge.
                        if (!noti.Status.equals("2")) {
                            hasNewNoti = true;
                            break;
                        }
                    }
                    if (hasNewNoti)
                        ivNewNoti.setVisibility(View.VISIBLE);
                    else
                        ivNewNoti.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(NotificationDto notificationDto) {
                if (context == null) {
                    return;
                }
                // A service failure hides the badge, but a Volley error leaves it as it was.
                if (ivNewNoti != null){ ivNewNoti.setVisibility(View.INVISIBLE);}
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }
}
