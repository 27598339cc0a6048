/*
 * Implements ConfigurationManager by passing both settings loads unchanged to the
 * AuthSettingsUseCase and reading application settings from the AppSettingsManager. It holds no
 * state of its own, so its results, listener calls and side effects are exactly those of the
 * injected use case.
 */
package ru.velrefen.domain.usecase.configuration_legacy

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.settings.ApplicationSettings

class ConfigurationManagerImpl(
        private val authSettingsUseCase: AuthSettingsUseCase,
        private val appSettingsManager: AppSettingsManager
) : ConfigurationManager {

    override suspend fun getAuthSettings(getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
                                         onErrorListener: MVC.ModelOperationsNew.OnErrorListener?): AuthSettings {
        return authSettingsUseCase.getAuthSettings(getAuthSettingsListener, onErrorListener)
    }

    override suspend fun getRouterAuthSettings(
            secretKey: String?,
            brandName: String?,
            getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings {
        return authSettingsUseCase.getRouterAuthSettings(secretKey, brandName, getAuthSettingsListener, onErrorListener)
    }

    /**
     * The getter is computed on every access, so it returns whatever appSettings the manager holds
     * at that moment rather than a snapshot taken at construction.
     */
    override val applicationSettings: ApplicationSettings get() {
        return appSettingsManager.appSettings
    }
}
