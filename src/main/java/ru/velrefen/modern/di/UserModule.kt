/*
 * Supplies UserModelOperations as a single UserModel per component, backed by the shared
 * APIMethodsNew from the regular Retrofit client.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.UserModel
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew

@Module
class UserModule {

    @Provides
    @Singleton
    fun provideUserModel(apiService: APIMethodsNew): UserModelOperations =
        UserModel(apiService)

}
