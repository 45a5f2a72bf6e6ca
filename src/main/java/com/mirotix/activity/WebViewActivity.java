package com.mirotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.common.Constant;

/**
 * Shows the page named by KEY_REDIRECT_URL. Opened from a notification (KEY_NOTIFICATION_URL_FLAG),
 * leaving it lands on DrawerActivity.
 */
public class WebViewActivity extends AnalyticsActivity {

    @BindView(R.id.webview)
    WebView webview;
    private boolean isNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        isNotification = getIntent().getBooleanExtra(Constant.KEY_NOTIFICATION_URL_FLAG, false);

        webview.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView instead of the browser
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra(Constant.KEY_REDIRECT_URL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
            return;
        }
        if (isNotification) {
            Intent intent = new Intent(this, DrawerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }
}
