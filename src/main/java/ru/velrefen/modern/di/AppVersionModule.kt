/*
 * Supplies one shared AppVersionRepository, backed by AppVersionRepositoryImpl, which is built
 * from a router context string and RouterApi.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.modern.data.network.RouterApi
import ru.velrefen.modern.data.repository.version_app.AppVersionRepositoryImpl
import ru.velrefen.modern.domain.data.repository.AppVersionRepository

@Module
class AppVersionModule {

    @Provides
    @Singleton
    fun provideAppVersionRepository(
        routerContext: String,
        routerApi: RouterApi
    ): AppVersionRepository {
        return AppVersionRepositoryImpl(routerContext, routerApi)
    }
}
