// Stand-in for the RuStore push SDK service base (ru.rustore.sdk:pushclient): only the callbacks
// this app overrides. No push service calls it here; it binds to nothing.
package ru.rustore.sdk.pushclient.messaging.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage

open class RuStoreMessagingService : Service() {

    open fun onNewToken(token: String) = Unit

    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onError(errors: List<RuStorePushClientException>) = Unit

    override fun onBind(intent: Intent?): IBinder? = null
}
