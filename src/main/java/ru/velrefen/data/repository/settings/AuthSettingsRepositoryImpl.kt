/*
 * Loads authentication settings from one of two network clients and reports the outcome through an
 * OperationListener rather than a return value. Each method launches a coroutine in modelScope and
 * awaits the call. A non-null body goes to onSuccessOperation, and a successful response with no
 * body goes to onErrorOperation as PARSE_DATA_ERROR. Any unsuccessful response is passed to
 * ErrorParser. The methods return before the request finishes, so callers must handle results in
 * the listener.
 */
package ru.velrefen.data.repository.settings

import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.velrefen._legacy.data.models.BaseCoroutineModel
import ru.velrefen._legacy.utils.OperationListener
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.data.model.registration.AuthSettingsDto
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.RouterApi
import ru.velrefen.domain.repository.settings.AuthSettingsRepository
import ru.velrefen.domain.usecase.configuration_legacy.AppSettingsManager

class AuthSettingsRepositoryImpl @Inject constructor(
    private val routerApi: RouterApi,
    private val apiService: APIMethods,
    private val appSettingsManager: AppSettingsManager
) : BaseCoroutineModel(), AuthSettingsRepository{

    override fun loadAuthSettings(operationListener: OperationListener<AuthSettingsDto, ErrorModelNew>) {
        modelScope.launch () {
            val response = apiService.getAuthSettings()
            if (response?.isSuccessful == true) {
                // A 2xx response with no body is reported as an error, not a success.
                if (response.body() != null) {
                    operationListener.onSuccessOperation(response.body()!!)
                } else {
                    operationListener.onErrorOperation(
                        ErrorModelNew(errorCode = "PARSE_DATA_ERROR", errorMessage = "Unknown server error")
                    )
                }
            } else {
                // Non-successful responses are handed to ErrorParser, and the ErrorModelNew it
                // builds goes to the listener.
                operationListener.onErrorOperation(ErrorParser.parseError(response!!))
            }
        }
    }

    /**
     * Uses the same handling as loadAuthSettings, but the request goes through routerApi with the
     * given secretKey and brandName.
     */
    override fun loadRouterAuthSettings(
        secretKey: String,
        brandName: String,
        operationListener: OperationListener<AuthSettingsDto, ErrorModelNew>
    ) {
        modelScope.launch () {
            val response = routerApi.getAuthSettings(secretKey, brandName)
            if (response?.isSuccessful == true) {
                if (response.body() != null) {
                    operationListener.onSuccessOperation(response.body()!!)
                } else {
                    operationListener.onErrorOperation(
                        ErrorModelNew(errorCode = "PARSE_DATA_ERROR", errorMessage = "Unknown server error")
                    )
                }
            } else {
                operationListener.onErrorOperation(ErrorParser.parseError(response!!))
            }
        }
    }
}
