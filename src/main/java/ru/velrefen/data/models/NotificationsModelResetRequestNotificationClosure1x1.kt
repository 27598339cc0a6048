/*
 * A suspend function object that, when run, hands a stored Retrofit response to one of two
 * listeners: a successful response's body goes to the notification listener, and any other
 * response goes through ErrorParser to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.NotificationsModelOperations
import ru.velrefen.domain.models.RequestsNotification
import ru.velrefen.modern.data.network.utils.ErrorParser

// Passes the reset request notification result to the listeners
internal class NotificationsModelResetRequestNotificationClosure1x1(
    private val response: Response<List<RequestsNotification>>?,
    private val notificationListener: NotificationsModelOperations.RequestsNotificationListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // isSuccessful means an HTTP 2xx code, and a 2xx body can still be null, so the listener
        // may receive null.
        if (response != null && response.isSuccessful) {
            notificationListener?.onRequestsNotificationLoaded(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
