/*
 * Declares how authentication settings are fetched, either from the application backend or from
 * the router backend given a secret key and brand name.
 */
package ru.velrefen.modern.domain.usecase.configuration

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.model.AuthSettings

/**
 * Both methods suspend and return AuthSettings, yet also accept optional listeners, so results and
 * errors may be reported through callbacks as well.
 */
interface AuthSettingsUseCase {
    /**
     * Method gets [AuthSettings] from application backend
     */
    suspend fun getAuthSettings(
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings

    /**
     * Method gets [AuthSettings] from router backend
     */
    suspend fun getRouterAuthSettings(
        secretKey: String?,
        brandName: String?,
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings
}
