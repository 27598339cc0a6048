/*
 * Hilt module that binds RegistrationStateRepositoryImpl as the RegistrationStateRepository for
 * the whole app.
 */
package ru.velrefen.modern.features.intercom.data.repository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import ru.velrefen.modern.features.intercom.domain.repository.RegistrationStateRepository

@Module
@InstallIn(SingletonComponent::class)
interface RegistrationStateRepository_SingletonComponent_BindingsModule {
    @Singleton
    @Binds
    fun bindRegistrationStateRepositoryImpl(implementation: RegistrationStateRepositoryImpl):
    RegistrationStateRepository
}
