/*
 * Sends payment-terminal requests for the PaymoModelOperations contract and reports each outcome
 * to a success listener and an error listener passed by the caller. Most methods store the error
 * listener with the base model, then launch a coroutine in modelScope. The coroutine awaits a
 * suspending call on apiService or routerApi and switches to the main dispatcher. There a closure
 * object, used as the withContext block, receives the result and both listeners. The two widget
 * methods instead enqueue a Retrofit call with a callback object and do not store the error
 * listener.
 */
package ru.velrefen.data.models

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.PaymoModelOperations
import ru.velrefen.domain.models.PaymoSettingsData
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.RouterApi

/**
 * Gets both API interfaces by injection; the widget methods ignore them and fetch services from
 * RetrofitManager on each call.
 */
class PaymoModel @Inject constructor(
    private val routerApi: RouterApi,
    private val apiService: APIMethodsNew,
) : BaseCoroutineModel(), PaymoModelOperations {
    override fun loadTerminalSettings(
        itemId: Long,
        paymoKeysListener: PaymoModelOperations.PaymoKeysListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // Stores the error listener with the base model before the request starts; the closure
        // also gets the same listener directly.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Suspends until the request ends, running on whatever dispatcher modelScope uses
            // rather than the main thread.
            val result = apiService.getHCSPaymoInfo(itemId)
            // The closure object is the block withContext runs, so the listener callbacks happen
            // on the main thread.
            withContext(
                Dispatchers.Main,
                PaymoModelLoadTerminalSettingsClosure1x1(result, paymoKeysListener, onErrorListener)
            )
        }
    }

    override fun loadRepairTerminalSettings(
        itemId: Long,
        paymoKeysListener: PaymoModelOperations.PaymoKeysListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Same flow as loadTerminalSettings, but calls the repair endpoint with the same item
            // id.
            val result = apiService.getRepairPaymoInfo(itemId)
            withContext(
                Dispatchers.Main,
                PaymoModelLoadRepairTerminalSettingsClosure1x1(result, paymoKeysListener, onErrorListener)
            )
        }
    }

    override fun getPaymoWidget(
        paymoSettingsData: PaymoSettingsData,
        paymoWidgetListener: PaymoModelOperations.PaymoWidgetListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // The safe call means that if getPaymoWidget returns null, nothing is enqueued and neither
        // listener is ever called.
        RetrofitManager.getAPIService().getPaymoWidget(paymoSettingsData)
            ?.enqueue(PaymoModelGetPaymoWidgetClosure(paymoWidgetListener, onErrorListener))
    }

    override fun paymentGooglePay(
        paymoSettingsData: PaymoSettingsData,
        googlePayListener: PaymoModelOperations.GooglePayListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Posts the whole settings object as the request payload.
            val result = apiService.googlePay(paymoSettingsData)
            withContext(
                Dispatchers.Main,
                PaymoModelPaymentGooglePayClosure1x1(result, googlePayListener, onErrorListener)
            )
        }
    }

    override fun nonTokenizedGooglePayCallback(
        paymoSettingsData: PaymoSettingsData,
        googlePayListener: PaymoModelOperations.GooglePayListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Posts to a different endpoint than paymentGooglePay, but both report to the same
            // GooglePayListener type.
            val result = apiService.googlePayNonTokenizedCardCallback(paymoSettingsData)
            withContext(
                Dispatchers.Main,
                PaymoModelNonTokenizedGooglePayCallbackClosure1x1(result, googlePayListener, onErrorListener)
            )
        }
    }

    override fun getCommission(
        paymoTerminalId: Long,
        sum: Float,
        commissionListener: PaymoModelOperations.CommissionListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Passes the terminal id and the Float sum unchanged.
            val result = apiService.getCommission(paymoTerminalId, sum)
            withContext(
                Dispatchers.Main,
                PaymoModelGetCommissionClosure1x1(result, commissionListener, onErrorListener)
            )
        }
    }

    override fun getUnauthPaymoWidget(
        instanceUrl: String,
        paymoSettingsData: PaymoSettingsData,
        paymoWidgetListener: PaymoModelOperations.PaymoWidgetListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // Builds a service for the given instanceUrl on each call. There is no safe call, so the
        // returned call is enqueued directly.
        RetrofitManager.getUnAuthAPIService(instanceUrl).getPaymoWidget(paymoSettingsData)
            .enqueue(PaymoModelGetUnauthPaymoWidgetClosure(paymoWidgetListener, onErrorListener))
    }

    override fun getUnauthorizedPaymoWidgetUrl(
        secretKey: String,
        paymoKeysListener: PaymoModelOperations.UnauthorizedPaymoKeysListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Goes through routerApi, the only method here that does not use apiService or
            // RetrofitManager.
            val result = routerApi.getUnauthorizedPaymoWidgetUrl(secretKey)
            withContext(
                Dispatchers.Main,
                PaymoModelGetUnauthorizedPaymoWidgetUrlClosure1x1(result, paymoKeysListener, onErrorListener)
            )
        }
    }
}
