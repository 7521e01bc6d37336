/*
 * Keeps one page's web view and fragment. When EventBus delivers a PayEvent on the main thread, a
 * successful payment reloads the page through refreshPage(false), and other statuses are ignored.
 */
package com.cyvoto.dhjk.js;

import android.webkit.WebView;

import com.cyvoto.dhjk.WebViewFragment;
import com.cyvoto.dhjk.pay.PayEvent;

/**
 * The page's JS object "handler". Registered on EventBus by its fragment: a successful payment
 * refreshes the page.
 */
public class VueHandler {

    private final WebView webView;
    private final WebViewFragment fragment;

    public VueHandler(WebView webView, WebViewFragment fragment) {
        this.webView = webView;
        this.fragment = fragment;
    }

    public void onEventMainThread(PayEvent event) {
        if (event.getStatus() == PayEvent.STATUS_SUCCESS) {
            fragment.refreshPage(false);
        }
    }
}
