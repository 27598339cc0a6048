/*
 * Loads auth settings in coroutines on modelScope from either APIMethodsNew or RouterApi and hands
 * the result to an OperationListener. Both methods branch on the response the same way. A
 * successful response with a body goes to onSuccessOperation, and a successful one with an empty
 * body produces a fixed error. Any other response is turned into an error by ErrorParser. The
 * calls return at once, and the listener is invoked later from inside the launched coroutine.
 */
package ru.velrefen.modern.data.repository.settings

import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.models.BaseCoroutineModel
import ru.velrefen.modern.data.common.OperationListener
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.RouterApi
import ru.velrefen.modern.data.network.dto.registration.AuthSettingsDto
import ru.velrefen.modern.data.network.utils.ErrorParser
import ru.velrefen.modern.domain.usecase.configuration.AppSettingsManager

class AuthSettingsRepositoryImpl @Inject constructor(
    private val routerApi: RouterApi,
    private val apiService: APIMethodsNew,
    private val appSettingsManager: AppSettingsManager,
) : BaseCoroutineModel(), AuthSettingsRepository {

    override fun loadAuthSettings(
        operationListener: OperationListener<AuthSettingsDto, ErrorModelNew>,
    ) {
        modelScope.launch {
            val response = apiService.getAuthSettings()
            when {
                // The null check comes first, so isSuccessful is only read on a non-null response.
                response != null && response.isSuccessful -> {
                    when {
                        response.body() != null -> {
                            operationListener.onSuccessOperation(response.body()!!)
                        }
                        else -> {
                            // A 2xx reply with no body still counts as a failure for callers and
                            // is reported with code "-12" and a fixed message.
                            operationListener.onErrorOperation(
                                ErrorModelNew(errorCode = "-12", errorMessage = "Unknown server error")
                            )
                        }
                    }
                }
                else -> {
                    // This branch handles non-successful responses, and the parsed error model is
                    // passed on unchanged.
                    operationListener.onErrorOperation(ErrorParser.parseError(response!!))
                }
            }
        }
    }

    override fun loadRouterAuthSettings(
        secretKey: String?,
        brandName: String?,
        operationListener: OperationListener<AuthSettingsDto, ErrorModelNew>,
    ) {
        modelScope.launch {
            // secretKey and brandName are forwarded unchanged, including nulls.
            val response = routerApi.getAuthSettings(secretKey, brandName)
            when {
                response != null && response.isSuccessful -> {
                    when {
                        response.body() != null -> {
                            operationListener.onSuccessOperation(response.body()!!)
                        }
                        else -> {
                            operationListener.onErrorOperation(
                                ErrorModelNew(errorCode = "-12", errorMessage = "Unknown server error")
                            )
                        }
                    }
                }
                else -> {
                    operationListener.onErrorOperation(ErrorParser.parseError(response!!))
                }
            }
        }
    }
}
