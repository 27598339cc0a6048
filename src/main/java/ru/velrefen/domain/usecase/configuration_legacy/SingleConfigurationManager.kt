/*
 * Implements ConfigurationManager lazily. Every call resolves the use case and the settings
 * manager from their providers at that moment, wraps them in a fresh ConfigurationManagerImpl and
 * delegates to it. Nothing is kept between calls, so the objects that serve a call are whatever
 * the providers return at call time. Their creation is deferred until first use rather than
 * happening when this object is built.
 */
package ru.velrefen.domain.usecase.configuration_legacy

import javax.inject.Provider

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.settings.ApplicationSettings

class SingleConfigurationManager(
        private val regSettingsUseCase: Provider<AuthSettingsUseCase>,
        private val appSettingsManager: Provider<AppSettingsManager>
) : ConfigurationManager {

    override suspend fun getAuthSettings(getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
                                         onErrorListener: MVC.ModelOperationsNew.OnErrorListener?): AuthSettings {
        // Providers are resolved here, per call, not when SingleConfigurationManager is
        // constructed.
        val authSettingsUseCase = regSettingsUseCase.get()
        val manager = appSettingsManager.get()
        return ConfigurationManagerImpl(authSettingsUseCase, manager).getAuthSettings(getAuthSettingsListener, onErrorListener)
    }

    override suspend fun getRouterAuthSettings(secretKey: String?, brandName: String?, getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?): AuthSettings {
        val authSettingsUseCase = regSettingsUseCase.get()
        val manager = appSettingsManager.get()
        return ConfigurationManagerImpl(authSettingsUseCase, manager).getRouterAuthSettings(secretKey, brandName, getAuthSettingsListener, onErrorListener)
    }

    /**
     * Even this property builds a new ConfigurationManagerImpl on every read, so repeated reads
     * may go through different manager instances if the provider returns new ones.
     */
    override val applicationSettings: ApplicationSettings get() {
        val authSettingsUseCase = regSettingsUseCase.get()
        val manager = appSettingsManager.get()
        return ConfigurationManagerImpl(authSettingsUseCase, manager).applicationSettings
    }
}
