/*
 * Sends profile settings requests to the server: it loads the supported languages, sets the user's
 * language and switches two mailing flags. Every method follows the same path. It registers the
 * error listener with the base model, then launches the request in the model scope on the IO
 * dispatcher. It then switches to the main dispatcher and calls exactly one listener, chosen by
 * response.isSuccessful. Only the locales call keeps data from the response. No method depends on
 * another having run first.
 */
package ru.velrefen.domain.models.profile

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.data.models.BaseCoroutineModel
import ru.velrefen.domain.models.request.BooleanRequest
import ru.velrefen.domain.models.request.SetLanguageRequest
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.utils.ErrorParser

/**
 * The injected apiService is the only source of data, and the base model supplies the coroutine
 * scope.
 */
class SettingsModel @Inject constructor(private val apiService: APIMethodsNew) : BaseCoroutineModel() {

    fun getSupportedLocales(
        onSuccessListener: MVC.ModelOperations.OnSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        // The blocking network call runs on IO so that it stays off the main thread.
        getModelScope().launch(Dispatchers.IO) {
            val response = apiService.getSupportedLanguages()
            // Both listeners are called on Main, so callers can touch the UI directly.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // The list is saved before onSuccess, so a listener reading preferences sees
                    // the new list. A null body() is passed on as it is.
                    SharedPreferencesHelper.setSupportedLanguages(response.body())
                    onSuccessListener?.onSuccess()
                } else {
                    onErrorListener?.onError(ErrorParser.parseError(response))
                }
            }
        }
    }

    fun setLanguage(
        languageCode: String,
        onSuccessListener: MVC.ModelOperations.OnSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        getModelScope().launch(Dispatchers.IO) {
            val response = apiService.setLanguage(SetLanguageRequest(languageCode))
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    onSuccessListener?.onSuccess()
                } else {
                    // Non-2xx responses become a parsed error; ErrorParser gets the whole
                    // response.
                    onErrorListener?.onError(ErrorParser.parseError(response))
                }
            }
        }
    }

    fun switchAdvertisingMailing(
        advertisingMailing: Boolean?,
        onSuccessListener: MVC.ModelOperations.OnSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        getModelScope().launch(Dispatchers.IO) {
            // A null flag is wrapped into BooleanRequest unchanged.
            val response = apiService.switchAdvertisingMailing(BooleanRequest(advertisingMailing))
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    onSuccessListener?.onSuccess()
                } else {
                    onErrorListener?.onError(ErrorParser.parseError(response))
                }
            }
        }
    }

    fun updateRequestStatusMailing(
        requestStatusMailing: Boolean?,
        onSuccessListener: MVC.ModelOperations.OnSuccessListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)

        getModelScope().launch(Dispatchers.IO) {
            // This method calls updateClientNeedSendEmail rather than an endpoint named after the
            // method itself.
            val response = apiService.updateClientNeedSendEmail(BooleanRequest(requestStatusMailing))
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    onSuccessListener?.onSuccess()
                } else {
                    onErrorListener?.onError(ErrorParser.parseError(response))
                }
            }
        }
    }
}
