/*
 * Shows each incoming RuStore push that carries data through showNotification. It uses the same
 * field mapping and fallbacks as the other services, but does not forward the data map. onNewToken
 * logs the new token and onError logs the reported exceptions, both under the PUSH_RU_STORE tag.
 * Neither keeps any state.
 */
package ru.velrefen.notifications.rustore

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.notifications.NotificationDisplayOperations
import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService

import timber.log.Timber

class RuStoreNotificationMessagingService : RuStoreMessagingService(), NotificationDisplayOperations {
    private val context = App.context
    override fun onNewToken(token: String) {
        Timber.tag("PUSH_RU_STORE").d("RU_STORE_TOKEN = $token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.tag("PUSH_RU_STORE").d("RU_STORE_RECEIVED")

        // Unlike the Firebase service, the base onMessageReceived is not called. An empty data map
        // ends handling after a log line.
        if (message.data.isEmpty()) {
            Timber.tag("PUSH_RU_STORE").d("RU_STORE_EMPTY")
            return
        }

        showNotification(
            context = this,
            type = message.data["type"].orEmpty(),
            title = message.notification?.title
                ?: this.context.getString(R.string.notification),
            body = message.notification?.body ?: "",
            entityId = message.data["entityId"] ?: "0",
            entityUuid = message.data["entityUuid"]
        )
    }

    /**
     * Each exception's message is logged on its own line; an empty list logs nothing.
     */
    override fun onError(errors: List<RuStorePushClientException>) {
        errors.forEach { error ->
            Timber.tag("PUSH_RU_STORE").d("RU_STORE_ERROR: ${error.message}")
        }
    }
}
