package com.lc.whpskjapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtil {

    /** The settings every page of the app uses; links open inside the view. */
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient());
    }

    /** A see-through page for rich text laid over the screen's own background. */
    public static void setBackgroundNull(Context context, WebView webView) {
        webView.setBackgroundColor(Color.TRANSPARENT);
    }
}
