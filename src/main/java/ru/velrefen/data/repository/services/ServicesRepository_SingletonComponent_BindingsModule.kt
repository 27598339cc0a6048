/*
 * Hilt module in the singleton component that supplies ServicesRepositoryImpl wherever a
 * ServicesRepository is injected.
 */
package ru.velrefen.data.repository.services

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.domain.repository.services.ServicesRepository

@Module
@InstallIn(SingletonComponent::class)
interface ServicesRepository_SingletonComponent_BindingsModule {

    @Binds
    fun bindServicesRepositoryImpl(implementation: ServicesRepositoryImpl): ServicesRepository
}
