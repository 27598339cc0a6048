/*
 * Returns RxJava Observables for payment terminal commission settings, straight from the API
 * service. It does not subscribe, so a request starts only when the caller subscribes. The service
 * is fetched on first use and then reused.
 */
package ru.velrefen.data.models

import io.reactivex.Observable

import ru.velrefen.app.retrofit.APIMethods
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.domain.interactor.PaymentTerminalModelOperations
import ru.velrefen.modern.data.model.PaymentTerminalCommission

class PaymentTerminalModel : PaymentTerminalModelOperations {

    /**
     * By default, lazy initialises in a synchronized way, so getAPIService runs once even if
     * threads use this at the same time.
     */
    val apiMethods: APIMethods by lazy { RetrofitManager.getAPIService() }

    override fun loadUtilitiesTerminalSettings(itemId: Long): Observable<PaymentTerminalCommission> {
        return apiMethods.getPaymentTerminalForItemUtilities(itemId)
    }

    override fun loadRepairTerminalSettings(itemId: Long): Observable<PaymentTerminalCommission> {
        return apiMethods.getPaymentTerminalForItemRepair(itemId)
    }

    override fun loadFreeTerminalSettings(): Observable<PaymentTerminalCommission> {
        return apiMethods.getPaymentTerminalFree()
    }
}
