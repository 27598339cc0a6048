/*
 * Shows each incoming Huawei Mobile Services push that carries data through showNotification. The
 * fields are mapped as in the other push services, but the data map itself is not forwarded.
 * onNewToken and onTokenError only log under the PUSH_HMS_TOKEN tag and store nothing.
 */
package ru.velrefen.notifications.huawei

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.notifications.NotificationDisplayOperations

import timber.log.Timber

class HuaweiNotificationMessageService : HmsMessageService(), NotificationDisplayOperations {
    private val context = App.context

    override fun onNewToken(token: String) {
        Timber.tag("PUSH_HMS_TOKEN").d("HMS_TOKEN = %s", token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        if (remoteMessage == null) return
        Timber.tag("PUSH_HMS_TOKEN").d("HMS_RECEIVED")

        // The check is true only when data is non-null and empty. When data is null the push is
        // not dropped, and every field below is read null-safely from dataOfMap.
        if (remoteMessage.data?.isEmpty() == true) {
            Timber.tag("PUSH_HMS_TOKEN").d("HMS_EMPTY")
            return
        }

        // Same fallbacks as elsewhere: the notification string resource for a missing title, an
        // empty body, entityId "0", and entityUuid left null when absent.
        showNotification(

            context = this,
            type = remoteMessage.dataOfMap?.get("type").orEmpty(),
            title = remoteMessage.notification?.title
                ?: this.context.getString(R.string.notification),
            body = remoteMessage.notification?.body ?: "",
            entityId = remoteMessage.dataOfMap?.get("entityId") ?: "0",
            entityUuid = remoteMessage.dataOfMap?.get("entityUuid"),
        )
    }

    override fun onTokenError(e: java.lang.Exception) {
        super.onTokenError(e)
        Timber.tag("PUSH_HMS_TOKEN").d("HMS_ERROR = %s", e.localizedMessage)
    }
}
