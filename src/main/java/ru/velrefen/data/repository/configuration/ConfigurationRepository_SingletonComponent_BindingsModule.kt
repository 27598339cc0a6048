/*
 * Tells Hilt to supply ConfigurationRepositoryImpl wherever ConfigurationRepository is injected,
 * within the application-wide singleton component.
 */
package ru.velrefen.data.repository.configuration

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import ru.velrefen.domain.repository.configuration.ConfigurationRepository

@Module
@InstallIn(SingletonComponent::class)
interface ConfigurationRepository_SingletonComponent_BindingsModule {
    @Binds
    @Singleton
    fun bindConfigurationRepositoryImpl(
        implementation: ConfigurationRepositoryImpl
    ): ConfigurationRepository
}
