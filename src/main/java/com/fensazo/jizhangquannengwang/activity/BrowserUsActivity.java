/*
 * Shows a web page whose title text and address both come from the launching intent's extras.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sm.jz.cy.R;

/**
 * 网页（隐私政策、用户协议）：标题取 extra "name"，加载 extra "URL"
 */
public class BrowserUsActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_browser_us);
        ((TextView) findViewById(R.id.bu_name)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.bu_iv_return).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.bu_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
