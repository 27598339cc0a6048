/*
 * Provides two app-wide singletons read from App: the router context string under the
 * ROUTER_CONTEXT name, and a DataToken wrapping a string resource read through App.context.
 */
package ru.velrefen.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.data.model.DataToken

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    @Named(ROUTER_CONTEXT)
    fun provideRouterContext(): String = App.routerContext

    @Provides
    @Singleton
    fun provideDataToken() : DataToken {
        return DataToken(App.context.getString(R.string.fake_dadata_secret_key))
    }

    const val ROUTER_CONTEXT = "routerContext"
}
