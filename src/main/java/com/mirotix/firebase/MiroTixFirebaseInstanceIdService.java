/*
 * Reacts to a push token refresh by logging only whether a token came back, without storing or
 * sending it.
 */
package com.mirotix.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.mirotix.common.Utils;

public class MiroTixFirebaseInstanceIdService extends FirebaseInstanceIdService {

    String TAG = MiroTixFirebaseInstanceIdService.class.getName();

    @Override
    public void onTokenRefresh() {
        // getToken can yield null when no token exists yet, which the log line reports.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token itself is not logged
        new Utils().logV(TAG, ">>>" + (refreshedToken != null ? "token refreshed" : "null"));
    }
}
