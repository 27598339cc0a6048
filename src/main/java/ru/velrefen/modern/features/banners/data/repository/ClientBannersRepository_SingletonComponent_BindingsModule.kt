/*
 * Hilt binding installed in SingletonComponent, so asking for ClientBannersRepository injects
 * ClientBannersRepositoryImpl.
 */
package ru.velrefen.modern.features.banners.data.repository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import ru.velrefen.modern.features.banners.domain.repository.ClientBannersRepository

@Module
@InstallIn(SingletonComponent::class)
interface ClientBannersRepository_SingletonComponent_BindingsModule {
    @Binds
    fun bindClientBannersRepositoryImpl(
        implementation: ClientBannersRepositoryImpl
    ): ClientBannersRepository
}
