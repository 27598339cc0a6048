package ru.velrefen.data.repository.configuration

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.velrefen.domain.repository.configuration.ConfigurationRepository

@Module
interface ConfigurationRepository_SingletonComponent_BindingsModule {
    /**
     * Marked Singleton, so one ConfigurationRepositoryImpl instance serves every injection of
     * ConfigurationRepository.
     */
    @Binds
    @Singleton
    fun bindConfigurationRepositoryImpl(
        implementation: ConfigurationRepositoryImpl
    ): ConfigurationRepository
}
