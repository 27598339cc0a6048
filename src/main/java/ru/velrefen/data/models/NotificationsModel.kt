/*
 * Loads debt counters, client debts and request notifications from the API, and resets the
 * notification of one request, each inside modelScope. Every method first registers the error
 * listener, then launches one API call and switches to Dispatchers.Main so that listener callbacks
 * run on the main thread. A successful response passes its body to the data listener. Any other
 * response goes through ErrorParser and reaches onErrorListener. Callers get nothing back, and
 * results arrive only through the listeners.
 */
package ru.velrefen.data.models

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.NotificationsModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.utils.ErrorParser

/**
 * Declares no fields besides the injected API interface.
 */
class NotificationsModel @Inject constructor(private val apiService: APIMethodsNew) : BaseCoroutineModel(), NotificationsModelOperations {

    @Deprecated(message = "use getClientsDebts")
    override fun getDebtsCounters(debtsCountersListener: NotificationsModelOperations.DebtsCountersListener?,
                                  onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.getDebtsCounters()
            // Callbacks run on the main thread, so listeners may touch UI directly.
            withContext(Dispatchers.Main) {
                if (response != null && response.isSuccessful) {
                    debtsCountersListener?.onDebtsCountersLoaded(response.body())
                } else {
                    onErrorListener?.onError(ErrorParser.parseError(response!!))
                }
            }
        }
    }

    override fun getClientDebts(clientDebtsListener: NotificationsModelOperations.ClientDebtsListener?,
                                onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        // Follows the same steps as getDebtsCounters, and only the endpoint and the success
        // callback differ.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.getClientDebts()
            withContext(Dispatchers.Main) {
                if (response != null && response.isSuccessful) {
                    clientDebtsListener?.onClientDebtsLoaded(response.body())
                } else {
                    onErrorListener?.onError(ErrorParser.parseError(response!!))
                }
            }
        }

    }

    override fun getRequestsNotifications(
            notificationListener: NotificationsModelOperations.RequestsNotificationListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.getRequestsNotifications()
            withContext(Dispatchers.Main) {
                if (response != null && response.isSuccessful) {
                    notificationListener?.onRequestsNotificationLoaded(response.body())
                } else {
                    onErrorListener?.onError(ErrorParser.parseError(response!!))
                }
            }
        }
    }

    override fun resetRequestNotification(
            ticketId: Long,
            notifyType: String?,
            notificationListener: NotificationsModelOperations.RequestsNotificationListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val response = apiService.resetRequestNotification(ticketId, notifyType)
            // The response and both listeners are handed to a closure object, which withContext
            // runs as its block on the main thread, so result delivery for this call is decided by
            // that object rather than inline.
            withContext(Dispatchers.Main,
                    NotificationsModelResetRequestNotificationClosure1x1(response, notificationListener, onErrorListener))
        }
    }
}
