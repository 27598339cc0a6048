/*
 * Implements ConfigurationManager by passing each call through unchanged. Authentication settings
 * go to AuthSettingsUseCase, toggles go to TogglesUseCase, and application settings are read from
 * AppSettingsManager. It adds no caching, merging or error handling of its own. Results, listener
 * calls and side effects are therefore exactly those of the injected use cases.
 */
package ru.velrefen.modern.domain.usecase.configuration

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Toggle
import ru.velrefen.modern.data.model.AuthSettings
import ru.velrefen.modern.data.model.settings.ApplicationSettings

class ConfigurationManagerImpl(
    private val authSettingsUseCase: AuthSettingsUseCase,
    private val togglesUseCase: TogglesUseCase,
    private val appSettingsManager: AppSettingsManager
) : ConfigurationManager {

    override suspend fun getAuthSettings(
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings = authSettingsUseCase.getAuthSettings(
        getAuthSettingsListener, onErrorListener
    )

    override suspend fun getRouterAuthSettings(
        secretKey: String?, brandName: String?,
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings = authSettingsUseCase.getRouterAuthSettings(
        secretKey, brandName, getAuthSettingsListener, onErrorListener
    )

    override suspend fun loadToggles(
        getTogglesListener: LoginModelOperations.GetTogglesListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): List<Toggle>? = togglesUseCase.loadToggles(getTogglesListener, onErrorListener)

    /**
     * A getter rather than a stored value: each read returns what appSettingsManager.appSettings
     * holds now. That includes brand settings replaced by getRouterAuthSettings when the same
     * AppSettingsManager was given to the auth use case.
     */
    override val applicationSettings: ApplicationSettings
        get() = appSettingsManager.appSettings
}
