/*
 * Drives MainActivity under Robolectric against the test service from the inherited base. It
 * covers the splash timing, the drawer's menu loaded from the service and the screens it opens,
 * the profile pane, the home screen's web pages with their arrows, the notification badge, the
 * chain of back presses and the shared Volley queue. Main-looper time is moved by hand through
 * idle, and service replies are awaited through waitFor, so each assertion runs only after the
 * work it depends on. The small helpers find views by exact text, read the current fragment and
 * title, and reach the fragment's WebView shadow.
 */
package com.galrivan.CamThachCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.interfaces.AccountCallBack;
import com.galrivan.CamThachCompany.common.interfaces.NotificationCallBack;
import com.galrivan.CamThachCompany.controller.cart.CartFragment;
import com.galrivan.CamThachCompany.controller.home.HomeFragment;
import com.galrivan.CamThachCompany.controller.order.OrderFragment;
import com.galrivan.CamThachCompany.controller.profile.ProfileFragment;
import com.galrivan.CamThachCompany.model.AccountDto;
import com.galrivan.CamThachCompany.model.NotificationDto;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import shopservice.ShopService;

public class MainActivityTest extends AppTestBase {

    /**
     * Advances the paused main looper's clock by ms and runs every task due by then, so delayed
     * posts such as hiding the splash fire on demand.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The view under root showing exactly text, or null. */
    private static View find(View root, String text) {
        // Depth-first in child order, so the first exact match wins; text is compared after
        // toString, so styled text matches by its characters.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Waits until the text shows up under root, then looks it up again and fails with the missing
     * text in the message; the view returned is ready for performClick.
     */
    private static View waitText(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        assertNotNull("no \"" + text + "\"", v);
        return v;
    }

    /** Lets the drawer's closing slide run to its end. */
    private static boolean closed(DrawerLayout drawer) {
        // Up to 100 frames of 16 ms, about 1.6 s of clock, each followed by computeScroll to step
        // the drawer's scroller; the loop ends as soon as the drawer reports closed.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            idle(16);
            drawer.computeScroll();
        }
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    private static Fragment fr(MainActivity a) {
        // The fragment now in the R.id.fr container, which the menu entries swap.
        return a.getSupportFragmentManager().findFragmentById(R.id.fr);
    }

    private static String title(MainActivity a) {
        return ((TextView) a.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static ShadowWebView web(MainActivity a) {
        // Valid only while the current fragment's view holds the R.id.webView WebView, that is
        // after a web page was opened.
        return shadowOf((WebView) fr(a).getView().findViewById(R.id.webView));
    }

    @Test
    public void splashCoversTheScreenFor1500ms() {
        MainActivity a = mainActivity();
        View splash = a.findViewById(R.id.splash);
        // Starting the activity moves the clock on by a few ms.
        idle(1450);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // The extra 50 ms takes the clock past 1500 ms, so the splash must now be hidden.
        idle(50);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void drawerListsServicePagesAndOpensEveryScreen() {
        MainActivity a = mainActivity();
        View menu = a.findViewById(R.id.menuList);
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // Opening without animation lays out the entries at once; "Tin tức" is awaited because the
        // service supplies it.
        drawer.openDrawer(GravityCompat.START, false);
        waitText(menu, "Tin tức").performClick();
        // A service page entry closes the drawer, sets its text as the title and loads its path
        // under the service URL in the home fragment's WebView.
        assertTrue(closed(drawer));
        assertEquals("Tin tức", title(a));
        assertEquals(service.url() + "/tin-tuc", web(a).getLastLoadedUrl());

        // Each pair is a menu text and the fragment class it must show, and the text also becomes
        // the title; idle(0) runs the pending fragment change without moving the clock.
        Object[][] screens = {{"Đặt hàng", OrderFragment.class}, {"Giỏ hàng", CartFragment.class},
                {"Thông tin tài khoản", ProfileFragment.class}, {"Trang chủ", HomeFragment.class}};
        for (Object[] s : screens) {
            find(menu, (String) s[0]).performClick();
            idle(0);
            assertEquals(s[0], title(a));
            assertEquals(s[1], fr(a).getClass());
        }
        // These two entries start activities instead of swapping fragments, checked through the
        // shadow's record of started intents.
        find(menu, "Thông báo").performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        find(menu, "Đổi mật khẩu").performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedMenuLoadShowsNoDataAndReload() {
        Intent signedIn = signIn("demo", "123456");
        int port = Integer.parseInt(service.url().replaceAll(".*:", ""));
        // Stopping the service before the activity starts makes the menu request fail.
        service.stop();
        MainActivity a = Robolectric.buildActivity(MainActivity.class, signedIn).setup().get();
        View menu = a.findViewById(R.id.menuList);
        View reload = menu.findViewById(R.id.btnReload);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tvNodata).getVisibility());
        // A failed load leaves the reload button and the no-data text, with no service entries.
        assertNull(find(menu, "Tin tức"));

        // A fresh service knows no session: sign in again, as after the app's logout notice.
        service = ShopService.start(port);
        signIn("demo", "123456");
        // Once the menu arrives, the reload button and the no-data text are both hidden again.
        reload.performClick();
        waitText(menu, "Tin tức");
        assertEquals(View.GONE, reload.getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tvNodata).getVisibility());
    }

    @Test
    public void profilePaneShowsAccountAndRateAndOpensProfile() {
        MainActivity a = mainActivity();
        View profile = a.findViewById(R.id.profile);
        // The name and the rate of 3500 come from the service for the demo account.
        waitText(profile, "Nguyễn Demo");
        assertEquals("3500", ((TextView) a.findViewById(R.id.tvCurrency)).getText().toString());

        Map<String, String> params = new HashMap<>();
        params.put("UID", "1");
        params.put("FirstName", "Lan");
        // Set only by the success callback, so waitFor can tell when the update was accepted; a
        // failure leaves it false.
        boolean[] done = {false};
        new HttpRequest().UpdateProfile(a, 1, params, "https://shop.example/webservice1.asmx/UpdateProfile", new AccountCallBack() {
            public void onSuccess(AccountDto accountDto) { done[0] = true; }
            public void onFail(AccountDto accountDto) { }
            public void onVolleyError(VolleyError error) { }
        });
        waitFor(() -> done[0]);
        // refreshProfile reads the account again, so the pane shows the new first name.
        a.refreshProfile();
        waitText(profile, "Nguyễn Lan");

        ((ViewGroup) profile).getChildAt(0).performClick();
        // The pane's first child opens the profile screen, and idle(0) runs that fragment change.
        idle(0);
        assertTrue(fr(a) instanceof ProfileFragment);
        assertEquals("Thông tin tài khoản", title(a));
    }

    @Test
    public void homeShowsMainMenuAndWebPagesWithNavigator() {
        MainActivity a = mainActivity();
        View home = a.findViewById(R.id.fr);
        View prev = a.findViewById(R.id.prevSite), next = a.findViewById(R.id.nextSite), homeSite = a.findViewById(R.id.homeSite);
        // "Khuyến mãi" is a tile of the home fragment; opening it shows its page, the home button
        // and the arrows, with back disabled on the first page.
        waitText(home, "Khuyến mãi").performClick();
        idle(0);
        assertEquals(View.VISIBLE, homeSite.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());
        assertFalse(prev.isEnabled());
        ShadowWebView w = web(a);
        assertEquals(service.url() + "/khuyen-mai", w.getLastLoadedUrl());

        // The WebView's part: two pages visited, the second one finished.
        WebView view = (WebView) fr(a).getView().findViewById(R.id.webView);
        // The shadow keeps a fake history, and the arrows change only after onPageFinished, which
        // is called here by hand as the real WebView would.
        w.pushEntryToHistory(service.url() + "/khuyen-mai");
        w.pushEntryToHistory(service.url() + "/tin-tuc");
        w.getWebViewClient().onPageFinished(view, service.url() + "/tin-tuc");
        idle(0);
        assertTrue(prev.isEnabled());
        assertFalse(next.isEnabled());

        // Back returns to the first page; after its finish, back is disabled and forward enabled.
        prev.performClick();
        idle(0);
        assertEquals(service.url() + "/khuyen-mai", view.getOriginalUrl());
        w.getWebViewClient().onPageFinished(view, service.url() + "/khuyen-mai");
        idle(0);
        assertFalse(prev.isEnabled());
        assertTrue(next.isEnabled());
        next.performClick();
        idle(0);
        assertEquals(service.url() + "/tin-tuc", view.getOriginalUrl());

        // The home button hides the web view and the button itself, brings the tiles back and
        // restores the home title.
        homeSite.performClick();
        idle(0);
        assertEquals(View.GONE, homeSite.getVisibility());
        assertEquals(View.GONE, fr(a).getView().findViewById(R.id.webView).getVisibility());
        assertEquals("Trang chủ", title(a));
        waitText(home, "Khuyến mãi");
    }

    /**
     * Marks notifications 1 to 3 read through the service and waits until all three succeeded; the
     * counter starts at 3 and only successes lower it.
     */
    private void readAll(MainActivity a) {
        int[] left = {3};
        for (int id = 1; id <= 3; id++) {
            Map<String, String> params = new HashMap<>();
            params.put("NotificationID", "" + id);
            new HttpRequest().UpdateNoti(a, 1, params, "https://shop.example/webservice1.asmx/UpdateNoti", new NotificationCallBack() {
                public void onSuccess(NotificationDto dto) { left[0]--; }
                public void onFail(NotificationDto dto) { }
                public void onVolleyError(VolleyError error) { }
            });
        }
        waitFor(() -> left[0] == 0);
    }

    @Test
    public void requestsShareOneQueue() {
        mainActivity();
        // Volley's default RequestQueue starts four NetworkDispatcher threads, so exactly four
        // means a single queue was started.
        long dispatchers = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
        assertEquals(4, dispatchers);
    }

    @Test
    public void badgeShowsWhileANotificationIsUnread() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, signIn("demo", "123456")).setup();
        View badge = c.get().findViewById(R.id.ivNewNoti);
        // The demo account starts with an unread notification, so the badge shows once the service
        // answers.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());

        readAll(c.get());
        // A pause and resume makes the activity ask again; with everything read, the badge becomes
        // INVISIBLE, not GONE.
        c.pause().resume();
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void backClosesDrawerThenStepsBackInHomeThenNeedsADoublePress() {
        MainActivity a = mainActivity();
        waitText(a.findViewById(R.id.fr), "Khuyến mãi").performClick();
        idle(0);
        ShadowWebView w = web(a);
        // Two history entries let the WebView go back once.
        w.pushEntryToHistory("p1");
        w.pushEntryToHistory("p2");
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);

        // With the drawer open, back only closes it and leaves the WebView untouched.
        a.onBackPressed();
        assertTrue(closed(drawer));
        assertEquals(0, w.getGoBackInvocations());
        a.onBackPressed();
        assertEquals(1, w.getGoBackInvocations());
        // With no earlier page left, the third press leaves the web page for the home tiles and
        // hides the arrows.
        a.onBackPressed();
        assertEquals(View.VISIBLE, fr(a).getView().findViewById(R.id.home).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.nextSite).getVisibility());

        // At home the first press only warns with a toast.
        a.onBackPressed();
        assertEquals("Nhấn quay lại lần nữa để thoát", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // After 2000 ms the warning has lapsed, so this press counts as a first press again; the
        // next one, 1999 ms later, falls inside the window and finishes the activity.
        idle(2000);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        idle(1999);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cartButtonOpensCartWithBothArrowsDisabled() {
        MainActivity a = mainActivity();
        waitText(a.findViewById(R.id.fr), "Khuyến mãi").performClick();
        idle(0);
        // Going back one page and finishing it leaves the forward arrow enabled.
        WebView view = (WebView) fr(a).getView().findViewById(R.id.webView);
        ShadowWebView w = shadowOf(view);
        w.pushEntryToHistory("p1");
        w.pushEntryToHistory("p2");
        view.goBack();
        w.getWebViewClient().onPageFinished(view, "p1");
        idle(0);
        View prev = a.findViewById(R.id.prevSite), next = a.findViewById(R.id.nextSite);
        assertTrue(next.isEnabled());

        // The cart button swaps in the cart, and both arrows end up disabled even though the web
        // history allowed forward.
        a.findViewById(R.id.menuCart).performClick();
        idle(0);
        assertTrue(fr(a) instanceof CartFragment);
        assertFalse(prev.isEnabled());
        assertFalse(next.isEnabled());
    }
}
