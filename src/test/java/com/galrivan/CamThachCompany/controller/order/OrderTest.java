/*
 * Drives the order screen of MainActivity through Robolectric shadows without any real page load.
 * open adds an OrderFragment for a link and stores the new activity in main. page plays a load by
 * calling the WebViewClient's start and finish callbacks and pushing the URL into the shadow
 * history. order presses the order button, checks that a script calling HtmlViewer.showHTML was
 * loaded, then calls that JavaScript interface itself with a stored page. cart reads the cart back
 * through HttpRequest and blocks until the callback answers. order and cart read main, so a test
 * must call open or mainActivity before them.
 */
package com.galrivan.CamThachCompany.controller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.AppTestBase;
import com.galrivan.CamThachCompany.MainActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.interfaces.GetResponseCallBack;
import com.galrivan.CamThachCompany.controller.WebViewOrderFragment;
import com.galrivan.CamThachCompany.controller.parseHtml.ParseTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

/**
 * The order screen's jobs from the main screen. The WebView loads nothing here: the test calls its
 * page callbacks and the HtmlViewer interface with the small pages under resources/pages.
 */
public class OrderTest extends AppTestBase {
    private static final String TAOBAO = "https://item.taobao.com/item.htm?id=6";
    private static final String TMALL = "https://detail.m.tmall.com/item.htm?id=9";
    // parse also fetches a 1688 link's desktop page: this one fails at once on a closed local port
    private static final String M1688 = "http://127.0.0.1:1/m.1688.com/offer/77.html";
    /**
     * This toast comes only after the add completes, so tests poll for it with waitFor rather than
     * asserting right after order.
     */
    private static final String ADDED = "Đã thêm sản phẩm vào giỏ hàng";
    /**
     * Replaced on each call to open; order and cart use whichever activity was made last.
     */
    private MainActivity main;

    private static void idle() {
        // Runs every task queued on the main looper, so fragment transactions and posted UI work
        // finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the order screen on a link, as a cart row's product link does. */
    private WebView open(String link) {
        main = mainActivity();
        main.addFragment(new OrderFragment(link));
        // Without idling, the fragment's view may not exist yet and wvOrder would not be found.
        idle();
        return main.findViewById(R.id.wvOrder);
    }

    /** What the WebView does on a page load. */
    private static void page(WebView wv, String url) {
        WebViewClient client = shadowOf(wv).getWebViewClient();
        // Start before finish, as a real load calls them; the shadow calls neither itself.
        client.onPageStarted(wv, url, null);
        client.onPageFinished(wv, url);
        // Pushing the URL makes it a history entry, so two calls to page give the back test an
        // entry to step back to.
        shadowOf(wv).pushEntryToHistory(url);
    }

    /** Presses order on the page and lets the page hand its HTML back once getHtml asks for it. */
    private void order(WebView wv, String url, String html) {
        page(wv, url);
        main.findViewById(R.id.btnOrder).performClick();
        // Advances the looper clock by 500 ms so work the click posts with a delay of up to that
        // long has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The click must have loaded a script that calls HtmlViewer.showHTML; the next line plays
        // the page's part by calling the interface with html and url.
        assertTrue(shadowOf(wv).getLastLoadedUrl().contains("HtmlViewer.showHTML"));
        ((WebViewOrderFragment.HtmlViewer) shadowOf(wv).getJavascriptInterface("HtmlViewer")).showHTML(html, url);
    }

    private String cart() {
        // A one-slot array lets the anonymous callback write the body while the local stays
        // effectively final.
        final String[] body = new String[1];
        // Method 1 is Volley's POST, sent with no parameters; any Volley error fails the test from
        // inside the callback.
        new HttpRequest().getResponse(main, 1, new HashMap<>(), "https://shop.example/webservice1.asmx/GetAllCart", new GetResponseCallBack() {
            public void onResponse(String response) { body[0] = response; }
            public void onVolleyError(VolleyError error) { throw new AssertionError(error); }
        });
        // Blocks until the callback has filled the slot.
        waitFor(() -> body[0] != null);
        return body[0];
    }

    @Test
    public void sitePickerOpensEachSiteStartPage() {
        main = mainActivity();
        // Parallel arrays: each site icon must load the start page at the same index.
        int[] sites = {R.id.ivTaobao, R.id.ivTmall, R.id.iv1688};
        String[] starts = {"https://h5.m.taobao.com/", "https://www.tmall.com/", "http://m.1688.com/"};
        for (int i = 0; i < sites.length; i++) {
            // Each round adds a fresh OrderFragment with no link, so every click starts from the
            // site picker.
            main.addFragment(new OrderFragment());
            idle();
            main.findViewById(sites[i]).performClick();
            idle();
            assertEquals(starts[i], shadowOf((WebView) main.findViewById(R.id.wvOrder)).getLastLoadedUrl());
        }
        // Given a link, the screen loads that link itself instead of a start page.
        assertEquals(TMALL, shadowOf(open(TMALL)).getLastLoadedUrl());
    }

    @Test
    public void orderScreenKeepsItsPageWhenItsViewIsMadeAgain() {
        open(TMALL);
        Fragment order = main.getSupportFragmentManager().findFragmentById(R.id.fr);
        Fragment details = order.getChildFragmentManager().findFragmentById(R.id.fr);
        assertTrue(details instanceof OrderDetailsFragment);
        // Detach then attach rebuilds the order fragment's view; the child OrderDetailsFragment
        // must come back as the same instance, not a new one.
        main.getSupportFragmentManager().beginTransaction().detach(order).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(order).commitNow();
        idle();
        assertSame(details, order.getChildFragmentManager().findFragmentById(R.id.fr));
    }

    @Test
    public void browseFollowsThePageAndLoadsOnlySiteLinks() {
        WebView wv = open(TAOBAO);
        EditText address = main.findViewById(R.id.addressbar);
        View menu = main.findViewById(R.id.menu);
        page(wv, TAOBAO);
        assertEquals(TAOBAO, address.getText().toString());
        // The menu shows on an item page and hides once a search page loads.
        assertEquals(View.VISIBLE, menu.getVisibility());
        page(wv, "https://m.intl.taobao.com/search/search.html?q=x");
        assertEquals(View.GONE, menu.getVisibility());

        // Saved so the next checks can prove a refused address loads nothing.
        String shown = shadowOf(wv).getLastLoadedUrl();
        address.setText("example.com/item.htm");
        address.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("Không phải link mua hàng, không thể truy cập", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, shadowOf(wv).getLastLoadedUrl());
        // A bare host and path is accepted and gets an http scheme before loading.
        address.setText("m.tb.cn/h.x");
        address.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://m.tb.cn/h.x", shadowOf(wv).getLastLoadedUrl());

        EditText search = main.findViewById(R.id.searchbar);
        search.setText("giày");
        search.requestFocus();
        main.findViewById(R.id.btnSearch).performClick();
        // The query is URL-encoded as UTF-8, so the accented letter becomes %C3%A0, and fixed
        // search and tab parameters follow it.
        assertEquals("https://m.intl.taobao.com/search/search.html?q=gi%C3%A0y&search=Submit&tab=all", shadowOf(wv).getLastLoadedUrl());
    }

    @Test
    public void categoryAndNoteGoWithTheProduct() {
        WebView wv = open(TMALL);
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(2);
        main.findViewById(R.id.btnNotes).performClick();
        idle();
        // The notes fragment sits in the activity's manager under its tag, not in the order
        // screen's child manager.
        Fragment notes = main.getSupportFragmentManager().findFragmentByTag("NotesFragment");
        ((EditText) notes.getView().findViewById(R.id.ed)).setText("Giao nhanh");
        notes.getView().findViewById(R.id.btnConfirm).performClick();
        idle();

        order(wv, TMALL, ParseTest.page("tmall"));
        waitFor(() -> ADDED.equals(ShadowToast.getTextOfLatestToast()));
        String cart = cart();
        // The note is sent as the cart row's Brand field.
        assertTrue(cart, cart.contains("\"Brand\":\"Giao nhanh\""));
        assertTrue(cart, cart.contains("\"Image\":\"http://127.0.0.1:1/t.jpg\""));
        boolean category = false;
        // The category does not show in the cart body, so it is looked for in what
        // OrderDetailsFragment logged; |= keeps the flag true once any line matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OrderDetailsFragment")) {
            category |= item.msg.contains("\"category_name\":\"Túi xách\"") && item.msg.contains("\"category_id\":\"3\"");
        }
        assertTrue(category);
    }

    @Test
    public void orderSendsEachChosenRowToTheCart() {
        WebView wv = open(M1688);
        int before = ShadowToast.shownToastCount();
        order(wv, M1688, ParseTest.page("1688"));
        // Exactly two new toasts must appear, the last being the added message.
        waitFor(() -> ShadowToast.shownToastCount() == before + 2);
        assertEquals(ADDED, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.loading).getVisibility());
        String cart = cart();
        // Only rows carrying a quantity are sent: S and M go to the cart, L does not.
        assertTrue(cart, cart.contains("\"Nâu;S;\"") && cart.contains("\"Nâu;M;\""));
        assertFalse(cart, cart.contains("Nâu;L;"));
    }

    @Test
    public void productWithoutQuantityIsNotSent() {
        WebView wv = open(TAOBAO);
        // Blanking the quantity input leaves the product at quantity 0, which must stop the send.
        order(wv, TAOBAO, ParseTest.page("taobao").replace("value=\"3\"", "value=\"\""));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Bạn chưa chọn số lượng", message.getText().toString());
        // The cart's shop list stays empty since nothing was sent.
        assertTrue(cart().contains("\"ListOrderShop\":[]"));
    }

    @Test
    public void longPressOnOrderCopiesThePageUrl() {
        WebView wv = open(TMALL);
        page(wv, TMALL);
        // A long press, unlike a click, copies the current page URL to the clipboard.
        main.findViewById(R.id.btnOrder).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TMALL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backStepsBackInTheWebView() {
        WebView wv = open(TAOBAO);
        page(wv, TAOBAO);
        page(wv, TMALL);
        main.onBackPressed();
        // Back steps the WebView history from the TMALL entry to the TAOBAO one.
        assertEquals(TAOBAO, wv.getUrl());
    }

    @Test
    public void pageFinishConvertsPricesAtTheAccountRate() {
        WebView wv = open(TAOBAO);
        page(wv, TAOBAO);
        // After page finish the last loaded URL is the price script, which multiplies each price
        // by the account rate, 3500 here, so a price of 2 shows as 7000.
        String script = shadowOf(wv).getLastLoadedUrl();
        assertTrue(script.contains("(parseFloat(price)*3500)") && script.contains("Tỉ giá: 3500<sup>"));
    }
}
