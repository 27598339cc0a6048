/*
 * Creates a payment order for the RBS widget: the one public method picks a network request by
 * payment type, runs it on the IO dispatcher in the model's coroutine scope, then switches to the
 * main dispatcher to report the result. Each call launches its own coroutine and returns before
 * the request finishes.
 */
package ru.velrefen._legacy.data.models

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.RbsSettingsDomain
import ru.velrefen.domain.models_old.TypePayment

/**
 * Only one instance is created through injection, so concurrent calls all launch on the same
 * modelScope and share one API service.
 */
@Singleton
class RbsModel @Inject constructor(private val apiService: APIMethods) : BaseCoroutineModel(), RbsModelOperations {

    override fun getRbsWidget(
    rbsSettingsDomain: RbsSettingsDomain,
    onSuccessListener: RbsModelOperations.OnSuccessListener?,
    onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
){
        // The error listener is handed to the base model before any request starts, and it is also
        // used directly below for HTTP failures.
        setOnErrorListener(onErrorListener)
        // Only the six listed payment types send a request; any other type returns without calling
        // either listener.
        when (rbsSettingsDomain.type) {
            TypePayment.UTILITIES -> {
                // The request runs off the main thread, and results reach the caller later through
                // the listeners.
                modelScope.launch(Dispatchers.IO) {
                    // The three per-service types send toData(), while the COMMON_ types below
                    // send toCommonData().
                    val data = rbsSettingsDomain.toData()
                    val response =
                            apiService.getRbsCreateOrderForUtilitiesPayment(data)
                    // Listeners are called on the main dispatcher. isSuccessful is true only for
                    // HTTP 2xx codes, and on success the body is passed on as returned, which may
                    // be null. Any other code goes through ErrorParser. A null listener means that
                    // outcome is dropped.
                    withContext(Dispatchers.Main) {
                        if (response.isSuccessful)
                            onSuccessListener?.onSuccess(response.body())
                        else
                            onErrorListener?.onError(ErrorParser.parseError(response))
                    }
                }
            }

            TypePayment.UTILITIES_WITH_INSURANCE -> {
                modelScope.launch(Dispatchers.IO) {
                    val data = rbsSettingsDomain.toData()
                    val response =
                            apiService.getRbsCreateOrderForUtilitiesWithInsurancePayment(data)
                    // The block run on the main dispatcher is the closure object built from the
                    // response and both listeners.
                    withContext(
                        Dispatchers.Main,
                        RbsModelGetRbsWidgetClosure2x1(response, onSuccessListener, onErrorListener)
                    )
                }
            }
            TypePayment.REPAIR -> {
                modelScope.launch(Dispatchers.IO) {
                    val data = rbsSettingsDomain.toData()
                    val response =
                            apiService.getRbsCreateOrderForRepairsPayment(data)
                    withContext(
                        Dispatchers.Main,
                        RbsModelGetRbsWidgetClosure3x1(response, onSuccessListener, onErrorListener)
                    )
                }
            }
            TypePayment.COMMON_BY_ACCOUNTS -> {
                modelScope.launch(Dispatchers.IO) {
                    val data = rbsSettingsDomain.toCommonData()
                    val response =
                            apiService.getRbsCreateOrderCommonByAccountsPayment(data)
                    withContext(
                        Dispatchers.Main,
                        RbsModelGetRbsWidgetClosure4x1(response, onSuccessListener, onErrorListener)
                    )
                }
            }
            TypePayment.COMMON_UTILITIES -> {
                modelScope.launch(Dispatchers.IO) {
                    val data = rbsSettingsDomain.toCommonData()
                    val response =
                            apiService.getRbsCreateOrderCommonUtilitiesPayment(data)
                    withContext(
                        Dispatchers.Main,
                        RbsModelGetRbsWidgetClosure5x1(response, onSuccessListener, onErrorListener)
                    )
                }
            }
            TypePayment.COMMON_REPAIRS -> {
                modelScope.launch(Dispatchers.IO) {
                    val data = rbsSettingsDomain.toCommonData()
                    val response =
                            apiService.getRbsCreateOrderCommonRepairsPayment(data)
                    withContext(
                        Dispatchers.Main,
                        RbsModelGetRbsWidgetClosure6x1(response, onSuccessListener, onErrorListener)
                    )
                }
            }
            else -> {}
        }
    }
}
