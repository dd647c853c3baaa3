/*
 * WebViewOrderFragment reports each page's start and finish here, with the URL.
 */
package com.galrivan.CamThachCompany.common.interfaces;

public interface WebViewLoadingCallBack {
    void onPageStarted(String url);

    void onPageFinished(String url);
}
