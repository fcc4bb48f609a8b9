/*
 * Shows the page from the "url" extra in a WebView built in code, with JavaScript turned on.
 */
package com.fc62.pipiyang.tencent.tbs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 阅读页：在 WebView 中打开 "url"
 */
public class TBSWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // With no url extra, the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
