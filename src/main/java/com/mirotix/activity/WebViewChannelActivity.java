/*
 * Shows web content full-screen with the action bar hidden. It first loads the login URL from
 * UserPreferences and, when that page finishes, loads the intent's redirect URL once.
 * MyWebViewClient keeps every link inside the WebView and hides the progress dialog.
 * MyWebChromeClient swaps the WebView for customViewContainer while a page shows a custom view
 * such as full-screen video. After a recreation, the saved state is restored in place of the first
 * navigation. Back steps through WebView history until the current page is the redirect URL
 * itself.
 */
package com.mirotix.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.common.Utils;
import com.mirotix.sharedPrefs.UserPreferences;

public class WebViewChannelActivity extends AnalyticsActivity {

    @Nullable
    @BindView(R.id.webview)
    WebView webview;
    private ProgressDialog pDialog;
    private Bundle bundle;
    /**
     * Set after the first finished page so the redirect URL is loaded only once per activity
     * instance.
     */
    private boolean first = false;
    private MyWebChromeClient mWebChromeClient;
    private Utils utils = new Utils();
    /**
     * The custom view currently shown, or null. At most one is shown at a time.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.customViewContainer)
    FrameLayout customViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_channel);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Kept so the first navigation after a recreation restores this saved state instead of
        // loading a new URL.
        bundle = savedInstanceState;
        pDialog = new ProgressDialog(this);
        webview.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content settings exist only from Lollipop. Compatibility mode lets a secure
            // page load some insecure content.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The dialog shown here is hidden when the first page finishes.
        showProgressDialog();
        webview.setWebViewClient(new MyWebViewClient());
        mWebChromeClient = new MyWebChromeClient();

        webview.setWebChromeClient(mWebChromeClient);

        // After a recreation the saved history is restored instead of reloading the login page.
        if (savedInstanceState != null) {
            webview.restoreState(savedInstanceState);
        } else {
            // Load the login page first
            webview.loadUrl(new UserPreferences(WebViewChannelActivity.this).getLoginUrl());
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        @SuppressWarnings("deprecation")
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The older overload ignores the requested orientation and takes the two-argument
            // path.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            webview.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            // The callback is kept so onHideCustomView can tell the page its view was closed.
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // A hide request with no custom view shown is ignored.
            if (mCustomView == null)
                return;

            webview.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);

            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            customViewContainer.removeView(mCustomView);
            customViewCallback.onCustomViewHidden();

            // Clearing the field lets the next onShowCustomView be accepted.
            mCustomView = null;

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The saved WebView history returns through savedInstanceState in onCreate.
        webview.saveState(outState);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView's own handling, and loadUrl loads the URL into this
            // same WebView, so links stay in the activity.
            loadUrl(view, url);
            return true;
        }

        /**
         * Overload used from API 24, where the URL comes from the request object.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            loadUrl(view, request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgressDialog();
            // After the first page finishes, load the redirect target once
            if (!first) {
                loadUrl(view, getIntent().getStringExtra("KEY_REDIRECT_URL"));
                first = true;
            }
        }

        /**
         * Works on the activity's webview field rather than the webView argument. If saved state
         * is pending, it is restored once and cleared, and url is not loaded on that call.
         */
        private void loadUrl(WebView webView, String url) {
            if (bundle != null) {
                webview.restoreState(bundle);
                bundle = null;
            } else {
                webview.loadUrl(url);
            }
        }
    }

    public void showProgressDialog() {
        // Acts as a toggle: when no dialog is showing it creates one, and when one is showing this
        // call hides it instead.
        if (!(pDialog.isShowing())) {
            // This replaces the dialog made in onCreate. It starts indeterminate and not
            // cancelable, but is made cancelable just below while outside touches stay ignored.
            pDialog = ProgressDialog.show(this, null, null, true, false);
            pDialog.setContentView(R.layout.progress_layout);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(true);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            hideProgressDialog();
        }
    }

    public void hideProgressDialog() {
        if (pDialog.isShowing()) {
            pDialog.hide();
        }
        // dismiss runs even when the dialog was not showing.
        pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps a still-attached dialog from outliving the
        // activity's window.
        if (pDialog != null) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webview.canGoBack()) {
            // History is used only while the current page is not the redirect URL. On that page,
            // or with no history, default back handling applies.
            if (!webview.getUrl().equals(getIntent().getStringExtra("KEY_REDIRECT_URL"))) {
                webview.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
