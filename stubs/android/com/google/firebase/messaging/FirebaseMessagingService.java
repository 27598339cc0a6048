// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase:firebase-messaging): only the callbacks this
// app overrides. No push service delivers here; a test may hand the service a message it builds.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
