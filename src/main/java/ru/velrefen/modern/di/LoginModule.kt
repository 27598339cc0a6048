/*
 * Provides a single LoginModel, exposed as LoginModelOperations and built from both network
 * services and the ConfigurationManager.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.LoginModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.RouterApi
import ru.velrefen.modern.domain.usecase.configuration.ConfigurationManager

@Module
class LoginModule {

    @Provides
    @Singleton
    fun provideLoginModel(
        routerApi: RouterApi,
        apiService: APIMethodsNew,
        configManager: ConfigurationManager
    ): LoginModelOperations {
        return LoginModel(routerApi, apiService, configManager)
    }
}
