/*
 * Fetches toggles from the network in the base model's coroutine scope and reports the outcome to
 * the caller's listener. Errors come either from a fixed generic model or from the shared response
 * parser.
 */
package ru.velrefen.modern.data.repository.toggles

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.models.BaseCoroutineModel
import ru.velrefen.domain.models.Toggle
import ru.velrefen.modern.data.common.OperationListener
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.utils.ErrorParser

class TogglesRepositoryImpl @Inject constructor(private val apiService: APIMethodsNew) : BaseCoroutineModel(), TogglesRepository {

    override fun loadToggles(operationListener: OperationListener<List<Toggle>, ErrorModelNew>) {
        modelScope.launch {
            val response = apiService.loadToggles()

            // Success needs both a 2xx status and the body's own success flag; otherwise the
            // toggles are not delivered.
            if (response?.isSuccessful == true && response.body()?.success == true)
                operationListener.onSuccessOperation(response.body()!!.toggles)
            else
                if (response?.isSuccessful == true) {
                    // HTTP succeeded but the body flagged failure, so the listener gets a fixed
                    // code and message because there is no error response to parse.
                    val error = ErrorModelNew(
                        errorCode = "-12",
                        errorMessage = "Unknown server error"
                    )
                    operationListener.onErrorOperation(error)
                }
                else
                    operationListener.onErrorOperation(ErrorParser.parseError(response!!))
        }
    }
}
