/*
 * Sets up a WebView for scripts, DOM storage and fit-to-width pages, and keeps every link the page
 * follows inside the same view; loadWeb loads a URL into it.
 */
package com.code.clkj.datausermember.comWeb;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 设置 WebView 并加载网页；页面内的链接仍在本 WebView 中打开
 */
public class WebHelper {

    private WebView mWebView;

    public WebHelper(WebView webView, Activity activity) {
        mWebView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    public void loadWeb(String url) {
        mWebView.loadUrl(url);
    }
}
