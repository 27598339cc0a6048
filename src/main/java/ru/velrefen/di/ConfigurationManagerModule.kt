/*
 * Hilt bindings for settings and configuration: auth settings and toggles repositories built over
 * the two API interfaces, an auth settings use case, an app settings manager, and a configuration
 * manager that receives Providers of the use case and the manager. None of the methods is scoped,
 * so every request for one of these types builds a new instance.
 */
package ru.velrefen.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.RouterApi
import ru.velrefen.data.repository.settings.AuthSettingsRepositoryImpl
import ru.velrefen.data.repository.toggles.TogglesRepositoryImpl
import ru.velrefen.domain.repository.settings.AuthSettingsRepository
import ru.velrefen.domain.repository.toggles.TogglesRepository
import ru.velrefen.domain.usecase.configuration_legacy.AppSettingsManager
import ru.velrefen.domain.usecase.configuration_legacy.AppSettingsManagerImpl
import ru.velrefen.domain.usecase.configuration_legacy.AuthSettingsUseCase
import ru.velrefen.domain.usecase.configuration_legacy.AuthSettingsUseCaseImpl
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.domain.usecase.configuration_legacy.SingleConfigurationManager

@Module
@InstallIn(SingletonComponent::class)
class ConfigurationManagerModule {

    @Provides
    fun provideRegistrationSettingsRepository(routerApi: RouterApi, apiService: APIMethods, appSettingsManager : AppSettingsManager): AuthSettingsRepository {
        return AuthSettingsRepositoryImpl(routerApi, apiService, appSettingsManager)
    }

    @Provides
    fun provideTogglesRepository(apiService: APIMethods): TogglesRepository {
        return TogglesRepositoryImpl(apiService)
    }

    @Provides
    fun provideRegistrationSettingsUseCase(
            regSettingsRep: AuthSettingsRepository,
            appSettingsManager: AppSettingsManager,
    ): AuthSettingsUseCase {
        return AuthSettingsUseCaseImpl(regSettingsRep, appSettingsManager)
    }

    /**
     * Because this is unscoped, the repository, the use case and each Provider get() below receive
     * separate AppSettingsManagerImpl objects.
     */
    @Provides
    fun provideAppSettingsManager(): AppSettingsManager {
        return AppSettingsManagerImpl()
    }

    /**
     * Providers let SingleConfigurationManager create the use case and settings manager lazily, on
     * each get(), rather than when it is constructed.
     */
    @Provides
    fun provideConfigurationManager(
        regSettingsUseCase: Provider<AuthSettingsUseCase>,
        appSettingsManager: Provider<AppSettingsManager>
    ): ConfigurationManager {
        return SingleConfigurationManager(regSettingsUseCase, appSettingsManager)
    }
}
