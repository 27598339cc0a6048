/*
 * Declares the settings entry point: two suspending loads that return merged authorization
 * settings and report through optional listeners, plus access to the current application settings.
 */
package ru.velrefen.domain.usecase.configuration_legacy

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.settings.ApplicationSettings

interface ConfigurationManager {

    suspend fun getAuthSettings(getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
                                onErrorListener: MVC.ModelOperationsNew.OnErrorListener?): AuthSettings

    /**
     * The key and brand name may be null, and the router variant can also redirect the app's
     * endpoint.
     */
    suspend fun getRouterAuthSettings(
            secretKey: String?,
            brandName: String?,
            getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings

    val applicationSettings: ApplicationSettings
}
