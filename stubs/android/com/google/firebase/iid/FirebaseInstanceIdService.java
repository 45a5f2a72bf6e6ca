// Stand-in for Google's Firebase instance ID service, which can't be had here: a plain Service
// whose onTokenRefresh() subclasses override; nothing calls it on its own.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
