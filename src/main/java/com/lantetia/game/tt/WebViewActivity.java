package com.lantetia.game.tt;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantetia.game.R;

/**
 * Shows the page named by the "url" extra; links in it open in the same view.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        WebView webView = (WebView) find(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
