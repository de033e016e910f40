/*
 * Shows either a web address or an HTML fragment in a WebView, depending on the extras that the
 * two launchActivity overloads put on the intent. onCreate reads the title, content and type,
 * styles the title bar and sets up the WebView through WebViewUtil. It then loads the content as a
 * URL, or as inline HTML when the type is "1". Both launchers do nothing when Utils.notFastClick
 * rejects a repeated tap, and onDestroy destroys the WebView before the base teardown.
 */
package com.lc.whpskjapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.utils.Utils;
import com.lc.whpskjapp.utils.WebViewUtil;

public class WebActivity extends BaseActivity {


    private String url = "";
    private String type = "" ;
    private String title;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progressBar1)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_layout);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("web_title");
        url = getIntent().getStringExtra("web_url");
        type = getIntent().getStringExtra("web_type");

        setTitleName(title);
        setTitleNameColor(R.color.white);
        setTitleBackground(R.color.main_color);
        setLeftButtonImg(R.mipmap.icon_base_title_back_white);
        Log.e("url: " ,url);
        WebViewUtil.initWebView(webView);

        // type "1": url holds HTML content rather than an address
        if (!TextUtils.isEmpty(type) && type.equals("1")){
            loadWeb(url);
        }else {
            webView.loadUrl(url);
        }


    }

    private void loadWeb(String html) {
        String data;
        // Every "<img" tag gets an inline style that caps images at the page width; with a null
        // base URL, relative links in the HTML have nothing to resolve against.
        data = html.replace("<img", "<img style=\"display:        ;max-width:100%;\"");
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @Override
    public void onBack(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Without a type extra, type is null in onCreate, so the content is loaded as a URL.
     */
    public static void launchActivity(Context context,String title, String url){
        if (Utils.notFastClick()) {
            context.startActivity(new Intent(context, WebActivity.class).putExtra("web_title",title).putExtra("web_url", url));
        }
    }

    public static void launchActivity(Context context,String title, String url,String type){
        if (Utils.notFastClick()) {
            context.startActivity(new Intent(context, WebActivity.class).putExtra("web_type", type).putExtra("web_title",title).putExtra("web_url", url));
        }
    }


}
