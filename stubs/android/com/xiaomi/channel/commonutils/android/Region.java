// Stand-in for the Xiaomi push SDK region setting (MiPush): only the value this app uses.
package com.xiaomi.channel.commonutils.android;

public enum Region {
    Russia
}
