/*
 * Builds a user-agent string by filling the user_agent resource with the OS version, device name,
 * given application id and app version, in that order.
 */
package ru.velrefen.utils

import android.content.Context

import ru.velrefen.R
import ru.velrefen.helpers.DeviceHelper

object UserAgentManager {
    fun getUserAgent(context: Context, applicationId: String): String {
        return context.getString(
            R.string.user_agent,
            DeviceHelper.osVersion,
            DeviceHelper.deviceName,
            applicationId,
            DeviceHelper.getAppVersion(context)
        )
    }
}
