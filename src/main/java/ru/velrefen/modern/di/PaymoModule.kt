/*
 * Provides one shared PaymoModel behind PaymoModelOperations. It takes both RouterApi and
 * APIMethodsNew, and Dagger supplies each of them by type.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.PaymoModel
import ru.velrefen.domain.interactor.PaymoModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.RouterApi

@Module
class PaymoModule {

    @Provides
    @Singleton
    fun providePaymoModel(routerApi: RouterApi, apiService: APIMethodsNew): PaymoModelOperations {
        return PaymoModel(routerApi, apiService)
    }
}
