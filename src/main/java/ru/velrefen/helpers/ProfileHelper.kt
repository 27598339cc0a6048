package ru.velrefen.helpers

import android.app.Activity
import android.content.Intent

import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper

object ProfileHelper {

    // Named so that this helper does not depend on the sign-in screens.
    private const val START_ACTIVITY = "ru.velrefen.app.screens.newregistration.start.StartActivity"

    /**
     * Clears the stored session and opens the start screen as the only activity, which then picks
     * the sign-in kind (the two flags) from the toggles it loads again.
     */
    fun logout(activity: Activity, isMoeAuth: Boolean, isCommonAuth: Boolean) {
        // The session is cleared before the start screen opens, so that screen never sees the old
        // tokens. The two flags are not read here.
        LocalSettingsHelper.clear()
        activity.startActivity(
            Intent().setClassName(activity, START_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
