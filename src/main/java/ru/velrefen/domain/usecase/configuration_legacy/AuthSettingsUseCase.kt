/*
 * Contract for getting AuthSettings, either the default settings or router-specific ones. Both
 * methods take optional listener and error callbacks and also return the result.
 */
package ru.velrefen.domain.usecase.configuration_legacy

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.model.AuthSettings

interface AuthSettingsUseCase {
    suspend fun getAuthSettings(
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
        ): AuthSettings

    /**
     * Takes a nullable secret key and brand name to pick the router's settings.
     */
    suspend fun getRouterAuthSettings(
        secretKey: String?,
        brandName: String?,
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings
}
