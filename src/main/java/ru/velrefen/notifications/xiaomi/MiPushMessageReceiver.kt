/*
 * Routes Xiaomi pass-through messages and arrived notification messages to one helper, which shows
 * them through showNotification. Unlike the other services there is no empty-data check, so every
 * message is shown. Missing extras fall back to an empty type, entityId "0" and a null entityUuid.
 */
package ru.velrefen.notifications.xiaomi

import android.content.Context

import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

import ru.velrefen.R
import ru.velrefen.notifications.NotificationDisplayOperations

class MiPushMessageReceiver : PushMessageReceiver(), NotificationDisplayOperations {

    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        showMiPushNotification(
            context = context,
            message = message
        )
    }

    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        showMiPushNotification(
            context = context,
            message = message
        )
    }

    /**
     * A null or empty argument list is skipped with no effect.
     */
    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        val command = message.commandArguments

        // The registration id is read here but not used yet
        if (command != null && command.size > 0) {
            val result = command[0]
        }
    }

    /**
     * A null title falls back to the notification string resource. The content goes to body with
     * no fallback of its own.
     */
    private fun showMiPushNotification(context: Context, message: MiPushMessage) {
        showNotification(

            context = context,
            type = message.extra["type"].orEmpty(),
            title = message.title ?: context.getString(R.string.notification),
            body = message.content,
            entityId = message.extra["entityId"] ?: "0",
            entityUuid = message.extra["entityUuid"]
        )
    }
}
