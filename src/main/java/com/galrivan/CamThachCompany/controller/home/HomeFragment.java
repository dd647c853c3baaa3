/*
 * Shows the home screen either as a list of menu rows or as a WebView page, and keeps
 * MainActivity's forward and back arrows in step with that WebView. bind, run from onCreateView,
 * adds rows for the app's screens except home, registers a local receiver and starts GetMenuMain,
 * whose entries are appended when it answers. A row without a Link is handed to the drawer's
 * MenuFragment, and a row with one goes to showPage. Arrow states go out and arrow presses come in
 * as local broadcasts on Config.WEB_ACTION, while canGoBack and goBack are the public entry points
 * for back presses.
 */
package com.galrivan.CamThachCompany.controller.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.MainActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.MenuCallBack;
import com.galrivan.CamThachCompany.controller.FCM.Config;
import com.galrivan.CamThachCompany.controller.menu.MenuFragment;
import com.galrivan.CamThachCompany.model.MenuDto;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * The home screen: the main menu (the app's screens and the service's GetMenuMain entries) and a
 * WebView for the service's pages. While a page shows, the toolbar's web navigator is visible and
 * follows the WebView's history.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private String TAG = "HomeFragment";
    /**
     * True opens the screen on a web page: link, or without one the main menu's first page.
     */
    private boolean isClickWeb;
    /**
     * A path on the service, or null; only the String constructor sets it.
     */
    private String link;
    private View menuLayout;
    private LinearLayout menu;
    private WebView webView;
    private ProgressBar progressBar;
    private TextView tvNodata;
    private Button btnReload;

    public HomeFragment() {

    }

    @SuppressLint("ValidFragment")
    public HomeFragment(boolean isClickWeb) {
        // With true, the page shown is the first entry GetMenuMain returns, since link stays null.
        this.isClickWeb = isClickWeb;
    }

    /**
     * Opens on the service's page at link, a path on the service.
     */
    @SuppressLint("ValidFragment")
    public HomeFragment(String link) {
        this.isClickWeb = true;
        this.link = link;
    }

    /**
     * Reacts to arrow presses relayed on Config.WEB_ACTION. A move is made only when the WebView's
     * history allows it, so a press at either end of the history does nothing.
     */
    private BroadcastReceiver webReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra(Config.WEB_ACTION);
            if (webView == null) return;
            // The ENABLE and DISABLE answers travel on the same action and are left to
            // MainActivity.
            if (Config.NEXT_ACTION.equals(action) && webView.canGoForward()) {
                webView.goForward();
            } else if (Config.PREV_ACTION.equals(action) && webView.canGoBack()) {
                webView.goBack();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        this.menuLayout = view.findViewById(R.id.home);
        this.menu = view.findViewById(R.id.menu);
        this.webView = view.findViewById(R.id.webView);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.tvNodata = view.findViewById(R.id.tvNodata);
        this.btnReload = view.findViewById(R.id.btnReload);
        bind(inflater);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in bind, so each view has one receiver registered for as
        // long as it exists.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.webReceiver);
        // No page of this screen shows any more.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideWebNavigator();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view == this.btnReload) {
            GetMenuMain();
        } else if (view.getTag() instanceof MenuDto) {
            MenuDto item = (MenuDto) view.getTag();
            // A null Link marks one of MenuFragment's own screens.
            if (item.Link == null) {
                // The app's own screens open as the drawer opens them.
                Fragment f = Utils.getCurrentFragment(getActivity().getSupportFragmentManager(), R.id.menuList);
                // The tap does anything only if the fragment in R.id.menuList is a MenuFragment.
                if (f instanceof MenuFragment) {
                    ((MenuFragment) f).open(item);
                }
            } else {
                ((MainActivity) getActivity()).setTitle(item.Name);
                showPage(item.Link);
            }
        }
    }

    private void bind(LayoutInflater inflater) {
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished load, including back and forward moves, reports the new arrow
                // state.
                updateNavigator();
            }
        });
        this.btnReload.setOnClickListener(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.webReceiver,
                new IntentFilter(Config.WEB_ACTION));
        // The home entry is left out because this screen is home.
        for (MenuDto item : MenuFragment.screens(getActivity())) {
            if (item.ID != MenuFragment.HOME) {
                MenuFragment.addItem(inflater, this.menu, item, this);
            }
        }
        // With a link, the page opens at once. With isClickWeb set but no link, the menu shows
        // until GetMenuMain's first entry arrives and onSuccess opens it.
        if (this.isClickWeb && !Utils.isNull(this.link)) {
            showPage(this.link);
        } else {
            hidePage();
        }
        // The menu is fetched even when a page opens first, so the rows are already there when
        // back leaves the page.
        GetMenuMain();
    }

    /**
     * Shows the service's page at link (a path, resolved against the service's address).
     */
    private void showPage(String link) {
        this.menuLayout.setVisibility(View.GONE);
        this.webView.setVisibility(View.VISIBLE);
        // URI.resolve reads link relative to the service root. A relative link such as news/a
        // lands under the root, while a link with its own scheme replaces the root entirely.
        // HttpRequest.address receives the result, and its return value is what loads.
        this.webView.loadUrl(HttpRequest.address(URI.create("https://shop.example/").resolve(link).toString()));
        ((MainActivity) getActivity()).showWebNavigator();
        // loadUrl only starts loading, so this first report reflects the history before the new
        // page; onPageFinished reports again once the page lands.
        updateNavigator();
    }

    private void hidePage() {
        this.webView.setVisibility(View.GONE);
        this.menuLayout.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).hideWebNavigator();
    }

    /**
     * Tells MainActivity whether the WebView can go forward and back, so it greys the arrows.
     */
    private void updateNavigator() {
        // onPageFinished can fire after the fragment has left its activity, and without an
        // activity there is nothing to broadcast through.
        if (getActivity() == null || this.webView == null) return;
        Intent next = new Intent(Config.WEB_ACTION);
        // Two broadcasts go out, one per arrow, each with an ENABLE or DISABLE value under the
        // WEB_ACTION extra.
        next.putExtra(Config.WEB_ACTION, this.webView.canGoForward() ? Config.ENABLE_NEXT : Config.DISABLE_NEXT);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(next);
        Intent prev = new Intent(Config.WEB_ACTION);
        prev.putExtra(Config.WEB_ACTION, this.webView.canGoBack() ? Config.ENABLE_PREV : Config.DISABLE_PREV);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(prev);
    }

    /**
     * While a page shows, back steps through the WebView's history and then back to the main menu.
     */
    public boolean canGoBack() {
        // True while a page is on screen, whatever its history; in that case goBack has something
        // to do.
        return this.webView != null && this.webView.getVisibility() == View.VISIBLE;
    }

    public void goBack() {
        if (!canGoBack()) return;
        // History is walked first. Only from its first page does back leave the WebView, reset the
        // title to home and show the menu rows again.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            ((MainActivity) getActivity()).setTitle(Utils.getMsg(getActivity(), R.string.main_home));
            hidePage();
        }
    }

    private void startLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.tvNodata.setVisibility(View.GONE);
        this.btnReload.setVisibility(View.GONE);
    }

    private void stopLoading(boolean failed) {
        this.progressBar.setVisibility(View.GONE);
        this.tvNodata.setVisibility(failed ? View.VISIBLE : View.GONE);
        this.btnReload.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    private void GetMenuMain() {
        startLoading();
        Map<String, String> params = new HashMap<>();
        new HttpRequest().GetMenuMain(getActivity(), Request.Method.POST, params, "https://shop.example/webservice1.asmx/GetMenuMain", new MenuCallBack() {
            @Override
            public void onSuccess(MenuDto menuDto) {
                // The answer can come after the fragment is detached, when its views are no longer
                // on screen.
                if (getActivity() == null) return;
                stopLoading(false);
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Service entries go below the app's screens. The reload button only appears after
                // a failure, which adds no rows, so the rows are added once per view.
                for (MenuDto item : menuDto.ListMenu) {
                    MenuFragment.addItem(inflater, menu, item, HomeFragment.this);
                }
                // Reached when isClickWeb is set and there is no link; the first entry supplies
                // both the title and the page.
                if (isClickWeb && Utils.isNull(link)) {
                    ((MainActivity) getActivity()).setTitle(menuDto.ListMenu.get(0).Name);
                    showPage(menuDto.ListMenu.get(0).Link);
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
