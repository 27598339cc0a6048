package ru.velrefen.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import timber.log.Timber

object StoresHelper {

    /**
     * Opens the device's app store on a search for an authenticator app, for the one-time code
     * factor; without a store nothing opens.
     */
    fun goToStore(activity: Activity) {
        try {
            // The exception is only logged, so the caller gets no signal that nothing opened.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=authenticator")))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
