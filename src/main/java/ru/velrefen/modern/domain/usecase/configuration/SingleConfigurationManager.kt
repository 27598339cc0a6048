/*
 * Implements ConfigurationManager by building a private ConfigurationManagerImpl from the three
 * injected dependencies and forwarding every call to it. The constructor parameters are not kept
 * as properties; only the inner manager holds them, so behaviour matches using
 * ConfigurationManagerImpl directly.
 */
package ru.velrefen.modern.domain.usecase.configuration

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Toggle
import ru.velrefen.modern.data.model.AuthSettings
import ru.velrefen.modern.data.model.settings.ApplicationSettings

class SingleConfigurationManager(
    regSettingsUseCase: AuthSettingsUseCase,
    togglesUseCase: TogglesUseCase,
    appSettingsManager: AppSettingsManager
) : ConfigurationManager {

    /**
     * Created once per SingleConfigurationManager instance, so all calls on one instance share the
     * same use cases and settings manager.
     */
    private val configManager: ConfigurationManager = ConfigurationManagerImpl(
        regSettingsUseCase, togglesUseCase, appSettingsManager
    )

    override suspend fun getAuthSettings(
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings = configManager.getAuthSettings(getAuthSettingsListener, onErrorListener)

    override suspend fun getRouterAuthSettings(
        secretKey: String?, brandName: String?,
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings = configManager.getRouterAuthSettings(
        secretKey, brandName, getAuthSettingsListener, onErrorListener
    )

    override suspend fun loadToggles(
        getTogglesListener: LoginModelOperations.GetTogglesListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): List<Toggle>? = configManager.loadToggles(getTogglesListener, onErrorListener)

    /**
     * Also a live getter, so it reflects changes made to the app settings after construction.
     */
    override val applicationSettings: ApplicationSettings
        get() = configManager.applicationSettings
}
