/*
 * Declares the configuration facade for fetching authentication settings, router-specific
 * authentication settings and feature toggles, and for reading the current application settings.
 * The fetches are suspend functions that also take optional success and error listeners, and the
 * toggle list may come back null.
 */
package ru.velrefen.modern.domain.usecase.configuration

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Toggle
import ru.velrefen.modern.data.model.AuthSettings
import ru.velrefen.modern.data.model.settings.ApplicationSettings

 interface ConfigurationManager {

     suspend fun getAuthSettings(
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings

    suspend fun getRouterAuthSettings(
        secretKey: String?, brandName: String?,
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings

    suspend fun loadToggles(
        getTogglesListener: LoginModelOperations.GetTogglesListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): List<Toggle>?

    val applicationSettings: ApplicationSettings
}
