/*
 * Starts a payment order request for the widget, picks the API call from the payment type, and
 * reports the outcome to the given listeners. Each branch launches a coroutine in modelScope on
 * the IO dispatcher and makes the call there. It then switches to the main dispatcher to deliver
 * the result. Types other than the six handled here start nothing and call neither listener.
 */
package ru.velrefen.data.models

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RbsModelOperations
import ru.velrefen.domain.models.RbsSettingsDomain
import ru.velrefen.domain.models.TypePayment
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.utils.ErrorParser

/**
 * Creates the payment order for the widget, one request per call chosen by the payment type; the
 * result reaches the listeners on the main dispatcher.
 */
class RbsModel @Inject constructor(private val apiService: APIMethodsNew) : BaseCoroutineModel(), RbsModelOperations {

    override fun getRbsWidget(
        rbsSettingsDomain: RbsSettingsDomain,
        onSuccessListener: RbsModelOperations.OnSuccessListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // The error listener is handed to the base model before any request starts, besides being
        // used directly for failed responses below.
        setOnErrorListener(onErrorListener)
        when (rbsSettingsDomain.type) {
            TypePayment.UTILITIES -> modelScope.launch(Dispatchers.IO) {
                val response = apiService.getRbsCreateOrderForUtilitiesPayment(rbsSettingsDomain.toData())
                // Listeners run only on the main dispatcher; the network call itself never runs
                // there.
                withContext(Dispatchers.Main) {
                    // A successful response hands its body, which may be null, to onSuccess. Any
                    // other response is turned into an error model by ErrorParser and sent to
                    // onError.
                    if (response.isSuccessful) onSuccessListener.onSuccess(response.body())
                    else onErrorListener.onError(ErrorParser.parseError(response))
                }
            }
            TypePayment.UTILITIES_WITH_INSURANCE -> modelScope.launch(Dispatchers.IO) {
                val response = apiService.getRbsCreateOrderForUtilitiesWithInsurancePayment(rbsSettingsDomain.toData())
                // The remaining branches pass the response and both listeners to
                // RbsModelGetRbsWidgetClosure classes, given as the block run on the main
                // dispatcher.
                withContext(Dispatchers.Main, RbsModelGetRbsWidgetClosure2x1(response, onSuccessListener, onErrorListener))
            }
            TypePayment.REPAIR -> modelScope.launch(Dispatchers.IO) {
                val response = apiService.getRbsCreateOrderForRepairsPayment(rbsSettingsDomain.toData())
                withContext(Dispatchers.Main, RbsModelGetRbsWidgetClosure3x1(response, onSuccessListener, onErrorListener))
            }
            TypePayment.COMMON_BY_ACCOUNTS -> modelScope.launch(Dispatchers.IO) {
                // The three common types send toCommonData, while the first three send toData.
                val response = apiService.getRbsCreateOrderCommonByAccountsPayment(rbsSettingsDomain.toCommonData())
                withContext(Dispatchers.Main, RbsModelGetRbsWidgetClosure4x1(response, onSuccessListener, onErrorListener))
            }
            TypePayment.COMMON_UTILITIES -> modelScope.launch(Dispatchers.IO) {
                val response = apiService.getRbsCreateOrderCommonUtilitiesPayment(rbsSettingsDomain.toCommonData())
                withContext(Dispatchers.Main, RbsModelGetRbsWidgetClosure5x1(response, onSuccessListener, onErrorListener))
            }
            TypePayment.COMMON_REPAIRS -> modelScope.launch(Dispatchers.IO) {
                val response = apiService.getRbsCreateOrderCommonRepairsPayment(rbsSettingsDomain.toCommonData())
                withContext(Dispatchers.Main, RbsModelGetRbsWidgetClosure6x1(response, onSuccessListener, onErrorListener))
            }
            else -> {}
        }
    }
}
