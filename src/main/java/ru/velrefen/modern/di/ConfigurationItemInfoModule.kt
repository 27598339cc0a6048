/*
 * Provides two singletons, the configuration item info model and the house info model, each built
 * on the same APIMethodsNew service and handed out only through its Operations interface.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.ConfigurationItemInfoModel
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations
import ru.velrefen.domain.interactor.HouseInfoModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.domain.data.model.HouseInfoModel

@Module
class ConfigurationItemInfoModule {

    @Provides
    @Singleton
    fun provideConfigurationItemInfoModel(apiService: APIMethodsNew): ConfigurationItemInfoModelOperations {
        return ConfigurationItemInfoModel(apiService)
    }

    /**
     * Neither provider here depends on the other, so each model can be built on its own.
     */
    @Provides
    @Singleton
    fun provideHouseInfoModel(apiService: APIMethodsNew): HouseInfoModelOperations {
        return HouseInfoModel(apiService)
    }
}
