// Stand-in for the Huawei push SDK service base (com.huawei.hms:push): only the callbacks this app
// overrides. A device push service cannot be had here, so nothing calls it; it binds to nothing.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onTokenError(Exception e) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
