/*
 * Turns each incoming Firebase Cloud Messaging push that carries data into a shown notification
 * through showNotification from NotificationDisplayOperations. onMessageReceived reads type,
 * entityId and entityUuid from the data map and title and body from the notification part.
 * onNewToken only defers to the base class.
 */
package ru.velrefen.notifications.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.notifications.NotificationDisplayOperations

import timber.log.Timber

const val PUSH_TAG = "[PUSH_FCM_TOKEN]"

@AndroidEntryPoint
class FcmNotificationMessagingService : FirebaseMessagingService(),
    NotificationDisplayOperations {

    private val context = App.context

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
    }

    override fun onMessageReceived(push: RemoteMessage) {
        super.onMessageReceived(push)
        Timber.d("$PUSH_TAG RECEIVED")

        // A push with only a notification part and no data is logged and dropped.
        if (push.data.isEmpty()) {
            Timber.d("$PUSH_TAG EMPTY")
            return
        }

        // Fallbacks: a missing title uses the notification string resource, a missing body an
        // empty string, a missing entityId "0". The whole data map is also forwarded.
        showNotification(
            context = this,
            type = push.data["type"].orEmpty(),
            title = push.notification?.title
                ?: this.context.getString(R.string.notification),
            body = push.notification?.body ?: "",
            entityId = push.data["entityId"] ?: "0",
            entityUuid = push.data["entityUuid"],
            data = push.data
        )
    }
}
