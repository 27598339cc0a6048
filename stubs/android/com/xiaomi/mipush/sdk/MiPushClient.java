// Stand-in for the Xiaomi push SDK client (MiPush): only the calls this app makes. A device push
// service cannot be had here, so registering reaches no server and no result comes back; no network.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.android.Region;

public class MiPushClient {

    public static void setRegion(Region region) {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
