package com.mirotix.volley;

import android.content.Context;

import com.android.volley.Request;
import com.mirotix.common.AppController;

/**
 * Hands requests to AppController's queue, so they follow its portal address and cancelAllRequests.
 */
public class VolleySingleton {

    private static VolleySingleton instance;

    private VolleySingleton() {
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton();
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        AppController.getInstance().addToRequestQueue(request);
    }
}
