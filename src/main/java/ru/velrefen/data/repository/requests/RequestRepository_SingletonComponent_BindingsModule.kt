/*
 * Hilt module in the singleton component that supplies RequestRepositoryImpl wherever a
 * RequestRepository is injected.
 */
package ru.velrefen.data.repository.requests

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import ru.velrefen.domain.repository.requests.RequestRepository

@Module
@InstallIn(SingletonComponent::class)
interface RequestRepository_SingletonComponent_BindingsModule {
    @Binds
    fun bindRequestRepositoryImpl(implementation: RequestRepositoryImpl): RequestRepository
}
