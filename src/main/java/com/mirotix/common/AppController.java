package com.mirotix.common;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    /**
     * Names the base address (e.g. http://127.0.0.1:8080) that takes the place of the scheme and host
     * of every request the app sends; unset, the code's own URLs stand.
     */
    public static final String PROPERTY_PORTAL_URL = "portal.url";

    private static AppController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public static String rewriteUrl(String url) {
        String base = System.getProperty(PROPERTY_PORTAL_URL);
        return TextUtils.isEmpty(base) ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", base);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(AppController::rewriteUrl, null));
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public void cancelAllRequests() {
        if (requestQueue != null) {
            requestQueue.cancelAll(request -> true);
        }
    }
}
