/*
 * Receives a page's HTML and address, from WebViewOrderFragment.getHtml.
 */
package com.galrivan.CamThachCompany.common.interfaces;

public interface HtmlCallBack {
    void onReceive(String html, String url);
}
