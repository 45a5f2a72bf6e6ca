// Stand-in for Google's Firebase push service, which can't be had here: a plain Service whose
// onMessageReceived() subclasses override; no messages arrive from any server.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
