/*
 * Hilt module in the singleton component that binds MetersRepository to MetersRepositoryImpl, so
 * injecting the interface yields the implementation.
 */
package ru.velrefen.data.repository.meters

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.domain.repository.meters.MetersRepository

@Module
@InstallIn(SingletonComponent::class)
interface MetersRepository_SingletonComponent_BindingsModule {
    @Binds
    fun bindMetersRepositoryImpl(implementation: MetersRepositoryImpl): MetersRepository
}
