/*
 * Embeds a WebView for shopping pages and lets the host drive it. onCreateView inflates the
 * layout, and bind turns on JavaScript and DOM storage, registers HtmlViewer, forwards page starts
 * and finishes to the loading callback and loads the starting url. The host then calls loadUrl,
 * getHtml or showPopup, which run scripts in the page; getHtml's script calls HtmlViewer.showHTML,
 * which forwards to the HtmlCallBack set through setHtmlCallBack. Before onCreateView has run, the
 * methods that need the WebView have no effect.
 */
package com.galrivan.CamThachCompany.controller;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.HtmlCallBack;
import com.galrivan.CamThachCompany.common.interfaces.WebViewLoadingCallBack;

/**
 * The shopping site's pages, with JavaScript on. Page starts and finishes go to the loading
 * callback; the page's HTML comes back through the HtmlViewer interface to the HtmlCallBack.
 */
public class WebViewOrderFragment extends Fragment {
    private String TAG = "WebViewOrderFragment";
    private String url = "";
    private WebViewLoadingCallBack callBack;
    private HtmlCallBack htmlCallBack;
    private WebView webView;

    /**
     * The system recreates a fragment through this empty constructor; url is then empty and the
     * loading callback null.
     */
    public WebViewOrderFragment() {
    }

    @SuppressLint("ValidFragment")
    public WebViewOrderFragment(String url, WebViewLoadingCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_order_fragment, container, false);
        webView = view.findViewById(R.id.wvOrder);
        // bind runs on every onCreateView, so a new view loads the starting url again, not the
        // last page shown.
        bind();
        return view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void bind() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // "HtmlViewer" is the window property that getHtml's script calls, so the two names must
        // match.
        webView.addJavascriptInterface(new HtmlViewer(), "HtmlViewer");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (callBack != null) {
                    callBack.onPageStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (callBack != null) {
                    callBack.onPageFinished(url);
                }
            }
        });
        webView.loadUrl(url);
    }

    /**
     * A "javascript:" url runs its script in the page shown.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public String getUrl() {
        if (webView == null) {
            // Before the view exists, the url given at construction is returned.
            return url;
        }
        return webView.getUrl();
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (canGoBack()) {
            webView.goBack();
        }
    }

    public void setHtmlCallBack(HtmlCallBack htmlCallBack) {
        this.htmlCallBack = htmlCallBack;
    }

    /**
     * The page hands its HTML and address to HtmlViewer.showHTML, off the main thread.
     */
    public void getHtml() {
        // innerHTML leaves out the html element itself, so the script wraps the markup in html
        // tags again.
        loadUrl("javascript:window.HtmlViewer.showHTML('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', window.location.href);");
    }

    /**
     * Opens the product's property and quantity selection: the sku card on Taobao, the sku bar on
     * Tmall, the sku selector on 1688.
     */
    public void showPopup(String url) {
        String selector;
        int site = Utils.getSite(url);
        if (site == Utils.val_taobao) {
            selector = ".split .sku";
        } else if (site == Utils.val_tmall) {
            selector = ".sku-wrap";
        } else if (site == Utils.val_1688) {
            selector = ".J_SkuSelector";
        } else {
            // Any address that getSite maps to 0 gets no script.
            return;
        }
        // Clicks the first element matching the selector; when none matches, the script does
        // nothing.
        loadUrl("javascript:(function() { var e = document.querySelector('" + selector + "'); if(e != null) { e.click(); } })()");
    }

    public class HtmlViewer {
        /**
         * Only methods marked this way can be called from page scripts, and they run on a WebView
         * thread, so htmlCallBack must post any view changes to the main thread itself.
         */
        @JavascriptInterface
        public void showHTML(String html, String url) {
            if (htmlCallBack != null) {
                htmlCallBack.onReceive(html, url);
            }
        }
    }
}
