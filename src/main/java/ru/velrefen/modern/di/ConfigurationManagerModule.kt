/*
 * Wires the configuration stack as a chain of singletons: AuthSettingsRepositoryImpl and
 * TogglesRepositoryImpl take the network services, AuthSettingsUseCaseImpl and TogglesUseCaseImpl
 * wrap them, and SingleConfigurationManager combines both use cases. One AppSettingsManagerImpl
 * instance is shared by the auth settings repository, its use case and the manager. Dagger builds
 * each piece the first time something needs it and follows parameter types to do so, so the order
 * in which the providers are declared does not matter.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.RouterApi
import ru.velrefen.modern.data.repository.settings.AuthSettingsRepository
import ru.velrefen.modern.data.repository.settings.AuthSettingsRepositoryImpl
import ru.velrefen.modern.data.repository.toggles.TogglesRepository
import ru.velrefen.modern.data.repository.toggles.TogglesRepositoryImpl
import ru.velrefen.modern.domain.usecase.configuration.AppSettingsManager
import ru.velrefen.modern.domain.usecase.configuration.AppSettingsManagerImpl
import ru.velrefen.modern.domain.usecase.configuration.AuthSettingsUseCase
import ru.velrefen.modern.domain.usecase.configuration.AuthSettingsUseCaseImpl
import ru.velrefen.modern.domain.usecase.configuration.ConfigurationManager
import ru.velrefen.modern.domain.usecase.configuration.SingleConfigurationManager
import ru.velrefen.modern.domain.usecase.configuration.TogglesUseCase
import ru.velrefen.modern.domain.usecase.configuration.TogglesUseCaseImpl

@Module
class ConfigurationManagerModule {

    @Provides
    @Singleton
    fun provideRegistrationSettingsRepository(
        routerApi: RouterApi,
        apiService: APIMethodsNew,
        appSettingsManager: AppSettingsManager
    ): AuthSettingsRepository {
        return AuthSettingsRepositoryImpl(routerApi, apiService, appSettingsManager)
    }

    @Provides
    @Singleton
    fun provideTogglesRepository(
        apiService: APIMethodsNew,
    ): TogglesRepository {
        return TogglesRepositoryImpl(apiService)
    }

    @Provides
    @Singleton
    fun provideRegistrationSettingsUseCase(
        regSettingsRep: AuthSettingsRepository,
        appSettingsManager: AppSettingsManager,
    ): AuthSettingsUseCase {
        return AuthSettingsUseCaseImpl(regSettingsRep, appSettingsManager)
    }

    @Provides
    @Singleton
    fun provideTogglesUseCase(
        togglesRepository: TogglesRepository,
    ): TogglesUseCase {
        return TogglesUseCaseImpl(togglesRepository)
    }

    @Provides
    @Singleton
    fun provideAppSettingsManager(
    ): AppSettingsManager {
        return AppSettingsManagerImpl()
    }

    @Provides
    @Singleton
    fun provideConfigurationManager(
        regSettingsUseCase: AuthSettingsUseCase,
        togglesUseCase: TogglesUseCase,
        appSettingsManager: AppSettingsManager,
    ): ConfigurationManager {
        return SingleConfigurationManager(regSettingsUseCase, togglesUseCase, appSettingsManager)
    }

}
